/*
 * Supplies a File by resolving a Context and passing it to HttpModule.retrofitCacheFile. create
 * builds the factory from the module and a Context provider, and get repeats the module call on
 * every request, so this class keeps no File between calls.
 */
package fr.torrolix.izneo.di.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class HttpModule_RetrofitCacheFileFactory implements Factory<File> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_RetrofitCacheFileFactory(HttpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return retrofitCacheFile(module, contextProvider.get());
  }

  public static HttpModule_RetrofitCacheFileFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_RetrofitCacheFileFactory(module, contextProvider);
  }

  public static File retrofitCacheFile(HttpModule instance, Context context) {
    // Throws NullPointerException if the module method returns null, so a null cache location is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.retrofitCacheFile(context));
  }
}
