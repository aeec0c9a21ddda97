/*
 * Builds the player OkHttpClient by pulling a Context, a Cache and an HttpLoggingInterceptor from
 * their providers and handing all three to HttpModule.retrofitOkHttpClientPlayer. The providers
 * are read in the order context, cache, interceptor on every get(), and nothing is kept between
 * calls, so whether clients or caches are shared depends only on how those providers are scoped.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_RetrofitOkHttpClientPlayerFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Only stores the module and providers; no provider is called until get(), so construction
   * cannot fail on a missing dependency value.
   */
  public HttpModule_RetrofitOkHttpClientPlayerFactory(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitOkHttpClientPlayer(module, contextProvider.get(), cacheProvider.get(), interceptorProvider.get());
  }

  public static HttpModule_RetrofitOkHttpClientPlayerFactory create(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new HttpModule_RetrofitOkHttpClientPlayerFactory(module, contextProvider, cacheProvider, interceptorProvider);
  }

  public static OkHttpClient retrofitOkHttpClientPlayer(HttpModule instance, Context context,
      Cache cache, HttpLoggingInterceptor interceptor) {
    // checkNotNull turns a null client from the module into a NullPointerException with this
    // message instead of passing null on to Retrofit.
    return Preconditions.checkNotNull(instance.retrofitOkHttpClientPlayer(context, cache, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
