/*
 * Supplies the File that backs the HTTP cache by passing the Context from contextProvider to
 * HttpModule.retrofitCacheFile; the factory keeps no result, so each get() asks the module again.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class HttpModule_RetrofitCacheFileFactory implements Factory<File> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_RetrofitCacheFileFactory(HttpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return retrofitCacheFile(module, contextProvider.get());
  }

  public static HttpModule_RetrofitCacheFileFactory create(HttpModule module, Provider<Context> contextProvider) {
    return new HttpModule_RetrofitCacheFileFactory(module, contextProvider);
  }

  /**
   * Static so that code already holding the module and a Context can get the File without a
   * Provider; a null from the module throws NullPointerException with the message below.
   */
  public static File retrofitCacheFile(HttpModule instance, Context context) {
    return Preconditions.checkNotNull(instance.retrofitCacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
