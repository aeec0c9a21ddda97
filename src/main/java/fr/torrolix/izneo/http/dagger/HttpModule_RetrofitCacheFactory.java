/*
 * Supplies an OkHttp Cache by passing the File from cacheFileProvider to HttpModule.retrofitCache;
 * each get() call repeats both steps, as the factory stores no built instance.
 */
package fr.torrolix.izneo.http.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_RetrofitCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<File> cacheFileProvider;

  public HttpModule_RetrofitCacheFactory(HttpModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return retrofitCache(module, cacheFileProvider.get());
  }

  public static HttpModule_RetrofitCacheFactory create(HttpModule module, Provider<File> cacheFileProvider) {
    return new HttpModule_RetrofitCacheFactory(module, cacheFileProvider);
  }

  public static Cache retrofitCache(HttpModule instance, File cacheFile) {
    // A null result makes checkNotNull throw a NullPointerException with this message, so callers
    // never receive a null Cache.
    return Preconditions.checkNotNull(instance.retrofitCache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
