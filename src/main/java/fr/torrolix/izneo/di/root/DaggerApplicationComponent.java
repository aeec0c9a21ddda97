/*
 * Wires the app-wide object graph. A builder collects the module instances, and the component
 * turns each module factory into a lazily built, cached provider that it exposes through
 * accessors. Image loading and API access form chains that start at the shared app context. Images
 * go from cache file to disk cache to OkHttp client to Picasso downloader to Picasso client, while
 * the API side runs from OkHttp client to Retrofit client to API service. The session is built
 * from the context and an events manager. Callers get an instance through builder() and must
 * supply an ApplicationModule before build().
 */
package fr.torrolix.izneo.di.root;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.IzneoApplication_MembersInjector;
import fr.torrolix.izneo.data.entity.model.Language;
import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.data.event_bus.EventsManager_Factory;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.di.picasso.PicassoModule;
import fr.torrolix.izneo.di.picasso.PicassoModule_OkHttp3DownloaderV6Factory;
import fr.torrolix.izneo.di.picasso.PicassoModule_OkHttp3DownloaderV7Factory;
import fr.torrolix.izneo.di.picasso.PicassoModule_PicassoCientV6Factory;
import fr.torrolix.izneo.di.picasso.PicassoModule_PicassoCientV7Factory;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.retrofit.HttpModule;
import fr.torrolix.izneo.di.retrofit.HttpModule_HttpLoggingInterceptorFactory;
import fr.torrolix.izneo.di.retrofit.HttpModule_PicassoCacheFactory;
import fr.torrolix.izneo.di.retrofit.HttpModule_PicassoCacheFileFactory;
import fr.torrolix.izneo.di.retrofit.HttpModule_PicassoOkHttpClientV6Factory;
import fr.torrolix.izneo.di.retrofit.HttpModule_PicassoOkHttpClientV7Factory;
import fr.torrolix.izneo.di.retrofit.HttpModule_RetrofitCacheFactory;
import fr.torrolix.izneo.di.retrofit.HttpModule_RetrofitCacheFileFactory;
import fr.torrolix.izneo.di.retrofit.HttpModule_RetrofitOkHttpClientV8Factory;
import fr.torrolix.izneo.di.retrofit.HttpModule_RetrofitOkHttpClientV9Factory;
import fr.torrolix.izneo.di.retrofit.RetrofitModule;
import fr.torrolix.izneo.di.retrofit.RetrofitModule_ApiService9Factory;
import fr.torrolix.izneo.di.retrofit.RetrofitModule_ApiServicePlayerFactory;
import fr.torrolix.izneo.di.retrofit.RetrofitModule_ApiServiceV8Factory;
import fr.torrolix.izneo.di.retrofit.RetrofitModule_RetrofitClientPlayerFactory;
import fr.torrolix.izneo.di.retrofit.RetrofitModule_RetrofitClientV8Factory;
import fr.torrolix.izneo.di.retrofit.RetrofitModule_RetrofitClientV9Factory;
import fr.torrolix.izneo.di.session.SessionModule;
import fr.torrolix.izneo.di.session.SessionModule_GetSessionFactory;
import fr.torrolix.izneo.ui.adapter.SubscriptionsToAdapterItemsConverter;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds only the static builder entry point; the private constructor prevents instances.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Each setter rejects null at once through
   * checkNotNull, so a bad argument fails at the call site rather than later inside build().
   */
  public static final class Builder {
    private RetrofitModule retrofitModule;

    private HttpModule httpModule;

    private PicassoModule picassoModule;

    private SessionModule sessionModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // The argument is only null-checked and then dropped, so passing a RepositoryModule here
      // changes nothing the component provides.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public ApplicationComponent build() {
      // ApplicationModule is the one module with no default: build() throws IllegalStateException
      // if applicationModule(...) was never called, because the app context and current language
      // come only from it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The remaining modules fall back to fresh default instances, so callers set them only to
      // substitute their own.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      return new ApplicationComponentImpl(applicationModule, retrofitModule, httpModule, picassoModule, sessionModule);
    }
  }

  /**
   * Keeps one provider per binding, and every provider is wrapped in DoubleCheck. Each object is
   * built on the first get() and the same instance is returned afterwards, making each a single
   * shared instance for the life of this component.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<File> picassoCacheFileProvider;

    private Provider<Context> appContextProvider;

    private Provider<Cache> picassoCacheProvider;

    private Provider<OkHttpClient> picassoOkHttpClientV6Provider;

    private Provider<OkHttp3Downloader> okHttp3DownloaderV6Provider;

    private Provider<Picasso> picassoCientV6Provider;

    private Provider<OkHttpClient> picassoOkHttpClientV7Provider;

    private Provider<OkHttp3Downloader> okHttp3DownloaderV7Provider;

    private Provider<Picasso> picassoCientV7Provider;

    private Provider<Cache> retrofitCacheProvider;

    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private Provider<OkHttpClient> retrofitOkHttpClientV8Provider;

    private Provider<Language> currentLanguageProvider;

    private Provider<Retrofit> retrofitClientV8Provider;

    private Provider<ApiServiceV8> apiServiceV8Provider;

    private Provider<OkHttpClient> retrofitOkHttpClientV9Provider;

    private Provider<Retrofit> retrofitClientV9Provider;

    private Provider<ApiServiceV9> apiService9Provider;

    private Provider<Retrofit> retrofitClientPlayerProvider;

    private Provider<ApiServicePlayer> apiServicePlayerProvider;

    private Provider<File> retrofitCacheFileProvider;

    private Provider<EventsManager> eventsManagerProvider;

    private Provider<Session> getSessionProvider;

    /**
     * All providers are assigned here, before any accessor can run, so accessors never read an
     * unset field.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam, RetrofitModule retrofitModuleParam, HttpModule httpModuleParam, PicassoModule picassoModuleParam, SessionModule sessionModuleParam) {
      initialize(applicationModuleParam, retrofitModuleParam, httpModuleParam, picassoModuleParam, sessionModuleParam);
    }

    private void initialize(final ApplicationModule applicationModuleParam, final RetrofitModule retrofitModuleParam, final HttpModule httpModuleParam, final PicassoModule picassoModuleParam, final SessionModule sessionModuleParam) {
      // Assignment order follows dependency order: each factory is handed provider fields already
      // set above, so moving a line above one it depends on would pass that factory a null
      // provider. Nothing is constructed yet; only the chain of wrappers is built.
      this.appContextProvider = DoubleCheck.provider(ApplicationModule_AppContextFactory.create(applicationModuleParam));
      this.picassoCacheFileProvider = DoubleCheck.provider(HttpModule_PicassoCacheFileFactory.create(httpModuleParam, appContextProvider));
      // Both Picasso chains below share this one disk cache, which is backed by the file from
      // picassoCacheFileProvider.
      this.picassoCacheProvider = DoubleCheck.provider(HttpModule_PicassoCacheFactory.create(httpModuleParam, picassoCacheFileProvider));
      // The V6 and V7 chains run in parallel, each with its own OkHttp client, downloader and
      // Picasso client, but both take the same context and cache.
      this.picassoOkHttpClientV6Provider = DoubleCheck.provider(HttpModule_PicassoOkHttpClientV6Factory.create(httpModuleParam, appContextProvider, picassoCacheProvider));
      this.okHttp3DownloaderV6Provider = DoubleCheck.provider(PicassoModule_OkHttp3DownloaderV6Factory.create(picassoModuleParam, picassoOkHttpClientV6Provider));
      this.picassoCientV6Provider = DoubleCheck.provider(PicassoModule_PicassoCientV6Factory.create(picassoModuleParam, appContextProvider, okHttp3DownloaderV6Provider));
      this.picassoOkHttpClientV7Provider = DoubleCheck.provider(HttpModule_PicassoOkHttpClientV7Factory.create(httpModuleParam, appContextProvider, picassoCacheProvider));
      this.okHttp3DownloaderV7Provider = DoubleCheck.provider(PicassoModule_OkHttp3DownloaderV7Factory.create(picassoModuleParam, picassoOkHttpClientV7Provider));
      this.picassoCientV7Provider = DoubleCheck.provider(PicassoModule_PicassoCientV7Factory.create(picassoModuleParam, appContextProvider, okHttp3DownloaderV7Provider));
      // Retrofit traffic gets a cache file and Cache separate from the Picasso one; the V8 and V9
      // OkHttp clients both take this cache and the single logging interceptor.
      this.retrofitCacheFileProvider = DoubleCheck.provider(HttpModule_RetrofitCacheFileFactory.create(httpModuleParam, appContextProvider));
      this.retrofitCacheProvider = DoubleCheck.provider(HttpModule_RetrofitCacheFactory.create(httpModuleParam, retrofitCacheFileProvider));
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(HttpModule_HttpLoggingInterceptorFactory.create(httpModuleParam));
      this.retrofitOkHttpClientV8Provider = DoubleCheck.provider(HttpModule_RetrofitOkHttpClientV8Factory.create(httpModuleParam, appContextProvider, retrofitCacheProvider, httpLoggingInterceptorProvider));
      // The same cached Language instance is passed to all three Retrofit clients below and
      // returned by language().
      this.currentLanguageProvider = DoubleCheck.provider(ApplicationModule_CurrentLanguageFactory.create(applicationModuleParam));
      this.retrofitClientV8Provider = DoubleCheck.provider(RetrofitModule_RetrofitClientV8Factory.create(retrofitModuleParam, appContextProvider, retrofitOkHttpClientV8Provider, currentLanguageProvider));
      this.apiServiceV8Provider = DoubleCheck.provider(RetrofitModule_ApiServiceV8Factory.create(retrofitModuleParam, retrofitClientV8Provider));
      this.retrofitOkHttpClientV9Provider = DoubleCheck.provider(HttpModule_RetrofitOkHttpClientV9Factory.create(httpModuleParam, appContextProvider, retrofitCacheProvider, httpLoggingInterceptorProvider));
      this.retrofitClientV9Provider = DoubleCheck.provider(RetrofitModule_RetrofitClientV9Factory.create(retrofitModuleParam, appContextProvider, retrofitOkHttpClientV9Provider, currentLanguageProvider));
      this.apiService9Provider = DoubleCheck.provider(RetrofitModule_ApiService9Factory.create(retrofitModuleParam, retrofitClientV9Provider));
      // The player Retrofit client is built on the V8 OkHttp client rather than one of its own, so
      // it shares that client together with its cache and interceptor.
      this.retrofitClientPlayerProvider = DoubleCheck.provider(RetrofitModule_RetrofitClientPlayerFactory.create(retrofitModuleParam, appContextProvider, retrofitOkHttpClientV8Provider, currentLanguageProvider));
      this.apiServicePlayerProvider = DoubleCheck.provider(RetrofitModule_ApiServicePlayerFactory.create(retrofitModuleParam, retrofitClientPlayerProvider));
      // EventsManager needs no module; the one cached instance goes both to the session and to
      // eventsManager().
      this.eventsManagerProvider = DoubleCheck.provider(EventsManager_Factory.create());
      this.getSessionProvider = DoubleCheck.provider(SessionModule_GetSessionFactory.create(sessionModuleParam, appContextProvider, eventsManagerProvider));
    }

    /**
     * Accessors only call get() on the cached providers. The first call pays for the whole chain
     * behind it (cache file, cache, OkHttp client, downloader, then Picasso), and later calls
     * return the same object.
     */
    @Override
    public Picasso PicassoClientV6() {
      return picassoCientV6Provider.get();
    }

    @Override
    public Picasso PicassoClientV7() {
      return picassoCientV7Provider.get();
    }

    @Override
    public ApiServiceV8 apiServiceV8() {
      return apiServiceV8Provider.get();
    }

    @Override
    public ApiServiceV9 apiServiceV9() {
      return apiService9Provider.get();
    }

    @Override
    public ApiServicePlayer apiServicePlayer() {
      return apiServicePlayerProvider.get();
    }

    @Override
    public Session session() {
      return getSessionProvider.get();
    }

    @Override
    public Context appContext() {
      return appContextProvider.get();
    }

    @Override
    public Language language() {
      return currentLanguageProvider.get();
    }

    /**
     * Unlike the other accessors this has no provider, so every call returns a new converter.
     */
    @Override
    public SubscriptionsToAdapterItemsConverter subsConverter() {
      return new SubscriptionsToAdapterItemsConverter();
    }

    @Override
    public EventsManager eventsManager() {
      return eventsManagerProvider.get();
    }

    @Override
    public void inject(IzneoApplication baseApplication) {
      injectIzneoApplication(baseApplication);
    }

    /**
     * The session field receives the shared cached Session, while the download field gets a new
     * Download each time this runs.
     */
    private IzneoApplication injectIzneoApplication(IzneoApplication instance) {
      IzneoApplication_MembersInjector.injectMSession(instance, getSessionProvider.get());
      IzneoApplication_MembersInjector.injectDownload(instance, new Download());
      return instance;
    }
  }
}
