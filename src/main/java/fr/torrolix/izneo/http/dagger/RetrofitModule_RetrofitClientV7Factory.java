/*
 * Builds the Retrofit client for the dependency graph. The constructor and create only store the
 * module and the providers, and nothing is resolved until get() runs. get() then takes a Context,
 * an OkHttpClient and a Language from their providers, in that order, and passes them through the
 * static helper to the module's retrofitClientV7 method. The helper rejects a null result.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.model.Language;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitClientV7Factory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Language> languageProvider;

  public RetrofitModule_RetrofitClientV7Factory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks every provider again, so whether the same instances come back depends on how
    // those providers are scoped.
    return retrofitClientV7(module, contextProvider.get(), clientProvider.get(), languageProvider.get());
  }

  public static RetrofitModule_RetrofitClientV7Factory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    return new RetrofitModule_RetrofitClientV7Factory(module, contextProvider, clientProvider, languageProvider);
  }

  public static Retrofit retrofitClientV7(RetrofitModule instance, Context context,
      OkHttpClient client, Language language) {
    return Preconditions.checkNotNull(instance.retrofitClientV7(context, client, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
