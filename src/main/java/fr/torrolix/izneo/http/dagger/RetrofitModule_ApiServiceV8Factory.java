/*
 * Produces the ApiServiceV8 proxy: get() reads a Retrofit from retrofitProvider and
 * RetrofitModule.apiServiceV8 calls create on it. Since that parameter carries @Named("v8"), the
 * Retrofit fed in is the one whose base URL comes from the base_url_android string formatted with
 * "fr".
 */
package fr.torrolix.izneo.http.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.http.ApiServiceV8;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ApiServiceV8Factory implements Factory<ApiServiceV8> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ApiServiceV8Factory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceV8 get() {
    // Nothing is cached here, so each get() builds a new proxy from the Retrofit the provider
    // returns.
    return apiServiceV8(module, retrofitProvider.get());
  }

  public static RetrofitModule_ApiServiceV8Factory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ApiServiceV8Factory(module, retrofitProvider);
  }

  public static ApiServiceV8 apiServiceV8(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.apiServiceV8(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
