/*
 * Wraps PicassoModule's picassoCientV6 method as a Dagger Factory for Picasso, combining a Context
 * provider with an OkHttp3Downloader provider. The constructor and create just keep the module and
 * both providers, and get resolves them when it is called.
 */
package fr.torrolix.izneo.di.picasso;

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
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // The context is fetched before the downloader, and both providers are queried on every get,
    // so no Picasso instance is held here between calls.
    return picassoCientV6(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  public static PicassoModule_PicassoCientV6Factory create(PicassoModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoCientV6Factory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso picassoCientV6(PicassoModule instance, Context context,
      OkHttp3Downloader okHttp3Downloader) {
    // checkNotNullFromProvides turns a null from the module method into an immediate failure.
    return Preconditions.checkNotNullFromProvides(instance.picassoCientV6(context, okHttp3Downloader));
  }
}
