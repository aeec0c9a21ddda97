/*
 * Wraps PicassoModule's okHttp3DownloaderV7 method as a Dagger Factory for OkHttp3Downloader, fed
 * by an OkHttpClient provider. The constructor and create only store the module and the provider,
 * and all work is deferred until get.
 */
package fr.torrolix.izneo.di.picasso;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_OkHttp3DownloaderV7Factory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_OkHttp3DownloaderV7Factory(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // No result is kept, so every get fetches a client from the provider and calls the module
    // method once more.
    return okHttp3DownloaderV7(module, okHttpClientProvider.get());
  }

  public static PicassoModule_OkHttp3DownloaderV7Factory create(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderV7Factory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader okHttp3DownloaderV7(PicassoModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null from the module method into an immediate failure.
    return Preconditions.checkNotNullFromProvides(instance.okHttp3DownloaderV7(okHttpClient));
  }
}
