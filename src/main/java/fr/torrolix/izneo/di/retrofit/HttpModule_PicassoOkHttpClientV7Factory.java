/*
 * Supplies an OkHttpClient by resolving a Context and a Cache and handing both to
 * HttpModule.picassoOkHttpClientV7. The instance get looks both values up through the providers.
 * The static method of the same name accepts values already in hand and does the null check.
 */
package fr.torrolix.izneo.di.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpModule_PicassoOkHttpClientV7Factory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  public HttpModule_PicassoOkHttpClientV7Factory(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Context is resolved before Cache, and both are fetched again on every get, so this factory
    // holds no client between calls.
    return picassoOkHttpClientV7(module, contextProvider.get(), cacheProvider.get());
  }

  public static HttpModule_PicassoOkHttpClientV7Factory create(HttpModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new HttpModule_PicassoOkHttpClientV7Factory(module, contextProvider, cacheProvider);
  }

  public static OkHttpClient picassoOkHttpClientV7(HttpModule instance, Context context,
      Cache cache) {
    // Throws NullPointerException if the module method returns null, rather than injecting a null
    // client.
    return Preconditions.checkNotNullFromProvides(instance.picassoOkHttpClientV7(context, cache));
  }
}
