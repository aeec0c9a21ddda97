/*
 * Supplies OkHttp3Downloader instances by handing an OkHttpClient from its provider to the
 * module's okHttp3DownloaderV7 method.
 */
package fr.torrolix.izneo.ui.dagger;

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
    // Nothing is cached here: every get() fetches a client and calls the module method again.
    return okHttp3DownloaderV7(module, okHttpClientProvider.get());
  }

  public static PicassoModule_OkHttp3DownloaderV7Factory create(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderV7Factory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader okHttp3DownloaderV7(PicassoModule instance,
      OkHttpClient okHttpClient) {
    // A null result from the module throws NullPointerException carrying this message rather than
    // reaching callers.
    return Preconditions.checkNotNull(instance.okHttp3DownloaderV7(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
