/*
 * Wraps HttpModule.picassoCache as a Dagger Factory: get() takes a File from the stored provider
 * and hands it, with the module, to the static helper, which returns the resulting Cache and
 * throws if the module returns null.
 */
package fr.torrolix.izneo.di.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_PicassoCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<File> cacheFileProvider;

  public HttpModule_PicassoCacheFactory(HttpModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return picassoCache(module, cacheFileProvider.get());
  }

  public static HttpModule_PicassoCacheFactory create(HttpModule module,
      Provider<File> cacheFileProvider) {
    return new HttpModule_PicassoCacheFactory(module, cacheFileProvider);
  }

  /**
   * Each call creates a new Cache object for the given directory, capped by the module at
   * 10,000,000 bytes.
   */
  public static Cache picassoCache(HttpModule instance, File cacheFile) {
    return Preconditions.checkNotNullFromProvides(instance.picassoCache(cacheFile));
  }
}
