/*
 * Builds the player Retrofit by resolving a Context, an OkHttpClient and a Language and passing
 * them to RetrofitModule.retrofitClientPlayer. That method reads the clean_base_url string
 * resource as its base URL. It also registers ParcelableShelfTypeAdapter for ParcelableShelf in a
 * Gson converter and attaches the given client. Each get repeats all of this, so a new Retrofit
 * and Gson are made on every request.
 */
package fr.torrolix.izneo.di.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.entity.model.Language;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitClientPlayerFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Language> languageProvider;

  public RetrofitModule_RetrofitClientPlayerFactory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Retrofit get() {
    return retrofitClientPlayer(module, contextProvider.get(), clientProvider.get(), languageProvider.get());
  }

  public static RetrofitModule_RetrofitClientPlayerFactory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    return new RetrofitModule_RetrofitClientPlayerFactory(module, contextProvider, clientProvider, languageProvider);
  }

  public static Retrofit retrofitClientPlayer(RetrofitModule instance, Context context,
      OkHttpClient okHttpClient, Language language) {
    return Preconditions.checkNotNullFromProvides(instance.retrofitClientPlayer(context, okHttpClient, language));
  }
}
