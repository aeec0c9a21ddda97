/*
 * Builds an OkHttpClient by pulling a Context, a Cache and an HttpLoggingInterceptor from three
 * providers and passing them, in that order, to HttpModule.retrofitOkHttpClientV8. get resolves
 * all three again on each call and keeps nothing. The static retrofitOkHttpClientV8 lets a caller
 * pass ready values. Both paths end in the same null check.
 */
package fr.torrolix.izneo.di.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_RetrofitOkHttpClientV8Factory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Third argument to the module method, after the Context and the Cache.
   */
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public HttpModule_RetrofitOkHttpClientV8Factory(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitOkHttpClientV8(module, contextProvider.get(), cacheProvider.get(), interceptorProvider.get());
  }

  public static HttpModule_RetrofitOkHttpClientV8Factory create(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new HttpModule_RetrofitOkHttpClientV8Factory(module, contextProvider, cacheProvider, interceptorProvider);
  }

  public static OkHttpClient retrofitOkHttpClientV8(HttpModule instance, Context context,
      Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // client.
    return Preconditions.checkNotNullFromProvides(instance.retrofitOkHttpClientV8(context, cache, httpLoggingInterceptor));
  }
}
