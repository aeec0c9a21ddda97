/*
 * Builds the player Retrofit by reading a Context, an OkHttpClient and a Language from their
 * providers and handing them to RetrofitModule.retrofitClientPlayer. That method sets a fixed base
 * URL, registers Shelf.CatalogTypeAdapter on a new Gson used by the converter, and attaches the
 * given client. Nothing is stored, so each get() yields a new Retrofit with its own Gson.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.model.Language;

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
    // All three providers are read on each call, in the order context, client, language; a failure
    // in any of them surfaces here before the module method runs.
    return retrofitClientPlayer(module, contextProvider.get(), clientProvider.get(), languageProvider.get());
  }

  public static RetrofitModule_RetrofitClientPlayerFactory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    return new RetrofitModule_RetrofitClientPlayerFactory(module, contextProvider, clientProvider, languageProvider);
  }

  public static Retrofit retrofitClientPlayer(RetrofitModule instance, Context context,
      OkHttpClient httpClient, Language language) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.retrofitClientPlayer(context, httpClient, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
