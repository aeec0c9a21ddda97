/*
 * Builds the V6 OkHttpClient: get() reads a Context, a Cache and an HttpLoggingInterceptor from
 * the stored providers and passes them to HttpModule.retrofitOkHttpClientV6. No client is cached
 * in the factory, so every get() runs the module method again, and any reuse of the Cache or
 * client comes from how the injected providers are scoped.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_RetrofitOkHttpClientV6Factory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Keeps the providers unresolved; their values are fetched lazily, once per get() call.
   */
  public HttpModule_RetrofitOkHttpClientV6Factory(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitOkHttpClientV6(module, contextProvider.get(), cacheProvider.get(), interceptorProvider.get());
  }

  public static HttpModule_RetrofitOkHttpClientV6Factory create(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new HttpModule_RetrofitOkHttpClientV6Factory(module, contextProvider, cacheProvider, interceptorProvider);
  }

  public static OkHttpClient retrofitOkHttpClientV6(HttpModule instance, Context context,
      Cache cache, HttpLoggingInterceptor interceptor) {
    // The static form lets callers supply ready values directly; a null return raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.retrofitOkHttpClientV6(context, cache, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
