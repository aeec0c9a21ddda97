/*
 * Exposes HttpModule's logging-interceptor provider through Dagger's Factory interface. Each get()
 * goes through the static helper, which calls the module and throws if it returns null, so each
 * call yields a new interceptor set to level NONE.
 */
package fr.torrolix.izneo.di.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final HttpModule module;

  public HttpModule_HttpLoggingInterceptorFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return httpLoggingInterceptor(module);
  }

  public static HttpModule_HttpLoggingInterceptorFactory create(HttpModule module) {
    return new HttpModule_HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.httpLoggingInterceptor());
  }
}
