/*
 * Supplies ApiServicePlayer by taking a Retrofit from retrofitProvider and calling
 * RetrofitModule.apiServicePlayer, which returns retrofit.create(ApiServicePlayer.class). The
 * module method takes the Retrofit named "player". That Retrofit takes its base URL from the
 * clean_base_url string resource rather than base_url_v8.
 */
package fr.torrolix.izneo.di.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ApiServicePlayerFactory implements Factory<ApiServicePlayer> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ApiServicePlayerFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServicePlayer get() {
    // A Retrofit is requested on each get and a new service proxy is created from it.
    return apiServicePlayer(module, retrofitProvider.get());
  }

  public static RetrofitModule_ApiServicePlayerFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ApiServicePlayerFactory(module, retrofitProvider);
  }

  public static ApiServicePlayer apiServicePlayer(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.apiServicePlayer(retrofit));
  }
}
