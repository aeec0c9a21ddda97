/*
 * Builds the V7 OkHttpClient by resolving a Context, a Cache and an HttpLoggingInterceptor from
 * the providers and passing them to HttpModule.retrofitOkHttpClientV7. The factory holds no
 * instance, so each get() fetches fresh provider values and calls the module method again; sharing
 * of the resulting client or its Cache depends on the scoping of those providers.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_RetrofitOkHttpClientV7Factory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Stores references only; none of the providers is invoked here.
   */
  public HttpModule_RetrofitOkHttpClientV7Factory(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitOkHttpClientV7(module, contextProvider.get(), cacheProvider.get(), interceptorProvider.get());
  }

  public static HttpModule_RetrofitOkHttpClientV7Factory create(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new HttpModule_RetrofitOkHttpClientV7Factory(module, contextProvider, cacheProvider, interceptorProvider);
  }

  public static OkHttpClient retrofitOkHttpClientV7(HttpModule instance, Context context,
      Cache cache, HttpLoggingInterceptor interceptor) {
    // A null client from the module is rejected with a NullPointerException carrying this message
    // rather than being returned.
    return Preconditions.checkNotNull(instance.retrofitOkHttpClientV7(context, cache, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
