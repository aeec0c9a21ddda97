/*
 * Builds the V8 Retrofit by taking a Context, an OkHttpClient and a Language from their providers
 * and passing them to RetrofitModule.retrofitClientV8. That method formats the base_url_android
 * string resource with "fr" as its argument to get the base URL, and builds a Gson with
 * Shelf.CatalogTypeAdapter for the converter. Each get() makes a new Retrofit and Gson, as the
 * factory caches nothing.
 */
package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.model.Language;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitClientV8Factory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Language> languageProvider;

  public RetrofitModule_RetrofitClientV8Factory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Retrofit get() {
    // The Context is resolved on every call because the module reads the base URL from resources
    // each time it builds a Retrofit.
    return retrofitClientV8(module, contextProvider.get(), clientProvider.get(), languageProvider.get());
  }

  public static RetrofitModule_RetrofitClientV8Factory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    return new RetrofitModule_RetrofitClientV8Factory(module, contextProvider, clientProvider, languageProvider);
  }

  public static Retrofit retrofitClientV8(RetrofitModule instance, Context context,
      OkHttpClient httpClient, Language language) {
    // checkNotNull rejects a null Retrofit with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.retrofitClientV8(context, httpClient, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
