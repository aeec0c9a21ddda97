/*
 * Supplies Picasso instances by handing a Context and an OkHttp3Downloader, each fetched from its
 * provider, to the module's picassoCientV6 method.
 */
package fr.torrolix.izneo.ui.dagger;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoCientV6Factory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_PicassoCientV6Factory(PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are asked on every call, context before downloader, and no result is kept
    // here; whether instances repeat depends on the providers and the module.
    return picassoCientV6(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  /**
   * Only stores the module and providers; none of them is called until get().
   */
  public static PicassoModule_PicassoCientV6Factory create(PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoCientV6Factory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso picassoCientV6(PicassoModule instance, Context context,
      OkHttp3Downloader okHttp3Downloader) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.picassoCientV6(context, okHttp3Downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
