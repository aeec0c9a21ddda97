/*
 * Builds the V8 OkHttpClient by taking a Context, a Cache and an HttpLoggingInterceptor from the
 * providers and handing them to HttpModule.retrofitOkHttpClientV8. Every get() repeats the
 * provider lookups and the module call, because the factory stores no client; whether the Cache or
 * client is reused is decided by the providers' scoping.
 */
package fr.torrolix.izneo.http.dagger;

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

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Stores references only; nothing is resolved until get() is called.
   */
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
      Cache cache, HttpLoggingInterceptor interceptor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a V8 client from here is never null.
    return Preconditions.checkNotNull(instance.retrofitOkHttpClientV8(context, cache, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
