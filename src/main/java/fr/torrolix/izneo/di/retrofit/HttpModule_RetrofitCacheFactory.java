/*
 * Turns a cache directory File into an OkHttp Cache by calling HttpModule.retrofitCache. The File
 * comes from cacheFileProvider on each get, so a File binding must be available before any Cache
 * can be produced.
 */
package fr.torrolix.izneo.di.retrofit;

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

  public static HttpModule_RetrofitCacheFactory create(HttpModule module,
      Provider<File> cacheFileProvider) {
    return new HttpModule_RetrofitCacheFactory(module, cacheFileProvider);
  }

  public static Cache retrofitCache(HttpModule instance, File cacheFile) {
    // A null Cache from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.retrofitCache(cacheFile));
  }
}
