/*
 * Supplies an ApiServiceV7 to the dependency graph. Each get() call pulls a Retrofit from its
 * provider and hands it to the module's apiServiceV7 method. The static apiServiceV7 helper makes
 * that call and rejects a null result.
 */
package fr.torrolix.izneo.http.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.http.ApiServiceV7;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ApiServiceV7Factory implements Factory<ApiServiceV7> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ApiServiceV7Factory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceV7 get() {
    return apiServiceV7(module, retrofitProvider.get());
  }

  public static RetrofitModule_ApiServiceV7Factory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ApiServiceV7Factory(module, retrofitProvider);
  }

  public static ApiServiceV7 apiServiceV7(RetrofitModule instance, Retrofit retrofit) {
    // If the module returns null, this throws with the given message, so null is never injected.
    return Preconditions.checkNotNull(instance.apiServiceV7(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
