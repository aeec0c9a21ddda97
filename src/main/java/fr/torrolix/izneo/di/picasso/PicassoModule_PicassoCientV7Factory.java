/*
 * Wraps PicassoModule's picassoCientV7 method as a Dagger Factory for Picasso, combining a Context
 * provider with an OkHttp3Downloader provider. The constructor and create only store the module
 * and both providers, and nothing is resolved until get.
 */
package fr.torrolix.izneo.di.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoCientV7Factory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_PicassoCientV7Factory(PicassoModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are queried on each get, the context first and then the downloader, and the
    // module method runs again every time.
    return picassoCientV7(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  public static PicassoModule_PicassoCientV7Factory create(PicassoModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoCientV7Factory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso picassoCientV7(PicassoModule instance, Context context,
      OkHttp3Downloader okHttp3Downloader) {
    // A null from the module method fails here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.picassoCientV7(context, okHttp3Downloader));
  }
}
