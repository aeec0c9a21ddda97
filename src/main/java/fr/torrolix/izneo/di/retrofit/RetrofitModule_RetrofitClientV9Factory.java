/*
 * Dagger factory for the V9 Retrofit binding, built the same way as the V8 one but delegating to
 * RetrofitModule.retrofitClientV9. The Context, OkHttpClient and Language providers are read on
 * every get() call. Reuse of the resulting Retrofit depends on how the owning component wraps this
 * factory.
 */
package fr.torrolix.izneo.di.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.entity.model.Language;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitClientV9Factory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Language> languageProvider;

  public RetrofitModule_RetrofitClientV9Factory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches fresh values from the three providers before building.
    return retrofitClientV9(module, contextProvider.get(), clientProvider.get(), languageProvider.get());
  }

  public static RetrofitModule_RetrofitClientV9Factory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Language> languageProvider) {
    return new RetrofitModule_RetrofitClientV9Factory(module, contextProvider, clientProvider, languageProvider);
  }

  public static Retrofit retrofitClientV9(RetrofitModule instance, Context context,
      OkHttpClient client, Language language) {
    // Throws NullPointerException if the module's provider method returns null.
    return Preconditions.checkNotNullFromProvides(instance.retrofitClientV9(context, client, language));
  }
}
