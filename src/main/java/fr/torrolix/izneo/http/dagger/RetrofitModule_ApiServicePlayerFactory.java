/*
 * Produces the ApiServicePlayer proxy by taking a Retrofit from retrofitProvider and passing it to
 * RetrofitModule.apiServicePlayer, which calls create on it for that interface. Because that
 * module parameter carries @Named("player"), the Retrofit wired in is the one built with the fixed
 * player base URL.
 */
package fr.torrolix.izneo.http.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.http.ApiServicePlayer;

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
    return apiServicePlayer(module, retrofitProvider.get());
  }

  public static RetrofitModule_ApiServicePlayerFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ApiServicePlayerFactory(module, retrofitProvider);
  }

  public static ApiServicePlayer apiServicePlayer(RetrofitModule instance, Retrofit retrofit) {
    // A null proxy makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.apiServicePlayer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
