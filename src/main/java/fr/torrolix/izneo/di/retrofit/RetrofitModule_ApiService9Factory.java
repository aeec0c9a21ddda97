/*
 * Supplies ApiServiceV9 by taking a Retrofit from retrofitProvider and calling
 * RetrofitModule.apiService9, which returns retrofit.create(ApiServiceV9.class). The module method
 * expects the @APIv9 Retrofit, which is built on the @APIv9 OkHttpClient, so that qualified
 * instance must be wired into this factory.
 */
package fr.torrolix.izneo.di.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ApiService9Factory implements Factory<ApiServiceV9> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ApiService9Factory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceV9 get() {
    return apiService9(module, retrofitProvider.get());
  }

  public static RetrofitModule_ApiService9Factory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ApiService9Factory(module, retrofitProvider);
  }

  public static ApiServiceV9 apiService9(RetrofitModule instance, Retrofit retrofit) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.apiService9(retrofit));
  }
}
