/*
 * Wraps PicassoModule's okHttp3DownloaderV6 method as a Dagger Factory for OkHttp3Downloader, fed
 * by an OkHttpClient provider. The constructor and create only store the module and the provider,
 * and all work happens when get runs.
 */
package fr.torrolix.izneo.di.picasso;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_OkHttp3DownloaderV6Factory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_OkHttp3DownloaderV6Factory(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // Nothing is cached: each get pulls a client from the provider and calls the module method
    // again.
    return okHttp3DownloaderV6(module, okHttpClientProvider.get());
  }

  public static PicassoModule_OkHttp3DownloaderV6Factory create(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderV6Factory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader okHttp3DownloaderV6(PicassoModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module method fails here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.okHttp3DownloaderV6(okHttpClient));
  }
}
