/*
 * Supplies ApiServiceV8 by taking the unqualified Retrofit from retrofitProvider and calling
 * RetrofitModule.apiServiceV8, which returns retrofit.create(ApiServiceV8.class). That Retrofit
 * comes from retrofitClientV8, whose base URL is base_url_v8 formatted with "fr". Its Gson
 * registers ParcelableShelfTypeAdapter for ParcelableShelf.
 */
package fr.torrolix.izneo.di.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8;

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
    return apiServiceV8(module, retrofitProvider.get());
  }

  public static RetrofitModule_ApiServiceV8Factory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ApiServiceV8Factory(module, retrofitProvider);
  }

  public static ApiServiceV8 apiServiceV8(RetrofitModule instance, Retrofit retrofit) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.apiServiceV8(retrofit));
  }
}
