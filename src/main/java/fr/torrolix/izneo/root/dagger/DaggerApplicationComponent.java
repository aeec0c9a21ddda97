/*
 * Implements ApplicationComponent by wiring module factories into providers, each wrapped in
 * DoubleCheck, so every binding except the subscriptions converter is built at most once per
 * component. Builder collects the modules and requires ApplicationModule, and the constructor
 * hands them to initialize, which assigns the providers in dependency order. Nothing is built
 * during initialize: an object is created when an accessor or inject first calls get(), which
 * walks down through the providers it depends on. Later calls return the cached instance, so all
 * callers share the same clients, session and managers.
 */
package fr.torrolix.izneo.root.dagger;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.SubscriptionsToAdapterItemsConverter;
import fr.torrolix.izneo.http.ApiServicePlayer;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.http.dagger.HttpModule;
import fr.torrolix.izneo.http.dagger.HttpModule_HttpLoggingInterceptorFactory;
import fr.torrolix.izneo.http.dagger.HttpModule_PicassoCacheFactory;
import fr.torrolix.izneo.http.dagger.HttpModule_PicassoCacheFileFactory;
import fr.torrolix.izneo.http.dagger.HttpModule_PicassoOkHttpClientV6Factory;
import fr.torrolix.izneo.http.dagger.HttpModule_PicassoOkHttpClientV7Factory;
import fr.torrolix.izneo.http.dagger.HttpModule_RetrofitCacheFactory;
import fr.torrolix.izneo.http.dagger.HttpModule_RetrofitCacheFileFactory;
import fr.torrolix.izneo.http.dagger.HttpModule_RetrofitOkHttpClientV8Factory;
import fr.torrolix.izneo.http.dagger.RetrofitModule;
import fr.torrolix.izneo.http.dagger.RetrofitModule_ApiServicePlayerFactory;
import fr.torrolix.izneo.http.dagger.RetrofitModule_ApiServiceV8Factory;
import fr.torrolix.izneo.http.dagger.RetrofitModule_RetrofitClientPlayerFactory;
import fr.torrolix.izneo.http.dagger.RetrofitModule_RetrofitClientV8Factory;
import fr.torrolix.izneo.manager.ShelfSelectionManager;
import fr.torrolix.izneo.manager.ShelfSelectionManager_Factory;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.manager.events.EventsManager_Factory;
import fr.torrolix.izneo.model.Language;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.root.IzneoApplication_MembersInjector;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.session.SessionModule;
import fr.torrolix.izneo.session.SessionModule_GetSessionFactory;
import fr.torrolix.izneo.ui.dagger.PicassoModule;
import fr.torrolix.izneo.ui.dagger.PicassoModule_OkHttp3DownloaderV6Factory;
import fr.torrolix.izneo.ui.dagger.PicassoModule_OkHttp3DownloaderV7Factory;
import fr.torrolix.izneo.ui.dagger.PicassoModule_PicassoCientV6Factory;
import fr.torrolix.izneo.ui.dagger.PicassoModule_PicassoCientV7Factory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These fields are declared in a different order from their assignment in initialize. The
   * assignment order is the one that matters, because each factory keeps the provider references
   * it is handed.
   */
  private Provider<File> picassoCacheFileProvider;

  private Provider<Context> appContextProvider;

  private Provider<Cache> picassoCacheProvider;

  private Provider<OkHttpClient> picassoOkHttpClientV6Provider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderV6Provider;

  private Provider<Picasso> picassoCientV6Provider;

  private Provider<OkHttpClient> picassoOkHttpClientV7Provider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderV7Provider;

  private Provider<Picasso> picassoCientV7Provider;

  private Provider<File> retrofitCacheFileProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<OkHttpClient> retrofitOkHttpClientV8Provider;

  private Provider<Language> currentLanguageProvider;

  private Provider<Retrofit> retrofitClientV8Provider;

  private Provider<ApiServiceV8> apiServiceV8Provider;

  private Provider<Retrofit> retrofitClientPlayerProvider;

  private Provider<ApiServicePlayer> apiServicePlayerProvider;

  private Provider<EventsManager> eventsManagerProvider;

  private Provider<Session> getSessionProvider;

  private Provider<ShelfSelectionManager> shelfSelectionManagerProvider;

  /**
   * Private, so instances only come from Builder.build, which ensures that none of the module
   * arguments is null.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      RetrofitModule retrofitModuleParam,
      HttpModule httpModuleParam,
      PicassoModule picassoModuleParam,
      SessionModule sessionModuleParam) {

    initialize(
        applicationModuleParam,
        retrofitModuleParam,
        httpModuleParam,
        picassoModuleParam,
        sessionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ApplicationModule applicationModuleParam,
      final RetrofitModule retrofitModuleParam,
      final HttpModule httpModuleParam,
      final PicassoModule picassoModuleParam,
      final SessionModule sessionModuleParam) {
    // Each factory receives the providers as they are at this moment, so a provider must be
    // assigned before any later line passes it on. Moving a line above its dependencies would give
    // the factory a null provider, which fails on the first get(). The context comes first because
    // most of the graph depends on it.
    this.appContextProvider =
        DoubleCheck.provider(
            ApplicationModule_AppContextFactory.create(applicationModuleParam));
    this.picassoCacheFileProvider =
        DoubleCheck.provider(
            HttpModule_PicassoCacheFileFactory.create(
                httpModuleParam, appContextProvider));
    // Both Picasso clients below take this provider, and DoubleCheck returns the same Cache object
    // to each, so V6 and V7 share one image cache.
    this.picassoCacheProvider =
        DoubleCheck.provider(
            HttpModule_PicassoCacheFactory.create(
                httpModuleParam, picassoCacheFileProvider));
    // V6 and V7 each get their own OkHttpClient, downloader and Picasso, while sharing the context
    // and the cache.
    this.picassoOkHttpClientV6Provider =
        DoubleCheck.provider(
            HttpModule_PicassoOkHttpClientV6Factory.create(
                httpModuleParam, appContextProvider, picassoCacheProvider));
    this.okHttp3DownloaderV6Provider =
        DoubleCheck.provider(
            PicassoModule_OkHttp3DownloaderV6Factory.create(
                picassoModuleParam, picassoOkHttpClientV6Provider));
    this.picassoCientV6Provider =
        DoubleCheck.provider(
            PicassoModule_PicassoCientV6Factory.create(
                picassoModuleParam, appContextProvider, okHttp3DownloaderV6Provider));
    this.picassoOkHttpClientV7Provider =
        DoubleCheck.provider(
            HttpModule_PicassoOkHttpClientV7Factory.create(
                httpModuleParam, appContextProvider, picassoCacheProvider));
    this.okHttp3DownloaderV7Provider =
        DoubleCheck.provider(
            PicassoModule_OkHttp3DownloaderV7Factory.create(
                picassoModuleParam, picassoOkHttpClientV7Provider));
    this.picassoCientV7Provider =
        DoubleCheck.provider(
            PicassoModule_PicassoCientV7Factory.create(
                picassoModuleParam, appContextProvider, okHttp3DownloaderV7Provider));
    // The Retrofit side has its own cache file and Cache, separate from the Picasso cache.
    this.retrofitCacheFileProvider =
        DoubleCheck.provider(
            HttpModule_RetrofitCacheFileFactory.create(httpModuleParam, appContextProvider));
    this.retrofitCacheProvider =
        DoubleCheck.provider(
            HttpModule_RetrofitCacheFactory.create(httpModuleParam, retrofitCacheFileProvider));
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(HttpModule_HttpLoggingInterceptorFactory.create(httpModuleParam));
    // One OkHttpClient serves both Retrofit clients below. It combines the context, the Retrofit
    // cache and the logging interceptor.
    this.retrofitOkHttpClientV8Provider =
        DoubleCheck.provider(
            HttpModule_RetrofitOkHttpClientV8Factory.create(
                httpModuleParam,
                appContextProvider,
                retrofitCacheProvider,
                httpLoggingInterceptorProvider));
    // Because of DoubleCheck, ApplicationModule.currentLanguage and its preference save run once,
    // on the first get(), not on every request for the language.
    this.currentLanguageProvider =
        DoubleCheck.provider(ApplicationModule_CurrentLanguageFactory.create(applicationModuleParam));
    // Example: the first apiServiceV8() call builds this Retrofit, which pulls in the context, the
    // V8 OkHttpClient (with the Retrofit cache file, cache and interceptor) and the language. A
    // later apiServicePlayer() call reuses those three cached objects and creates only the player
    // Retrofit and its service.
    this.retrofitClientV8Provider =
        DoubleCheck.provider(
            RetrofitModule_RetrofitClientV8Factory.create(
                retrofitModuleParam,
                appContextProvider,
                retrofitOkHttpClientV8Provider,
                currentLanguageProvider));
    this.apiServiceV8Provider =
        DoubleCheck.provider(
            RetrofitModule_ApiServiceV8Factory.create(
                retrofitModuleParam, retrofitClientV8Provider));
    this.retrofitClientPlayerProvider =
        DoubleCheck.provider(
            RetrofitModule_RetrofitClientPlayerFactory.create(
                retrofitModuleParam,
                appContextProvider,
                retrofitOkHttpClientV8Provider,
                currentLanguageProvider));
    this.apiServicePlayerProvider =
        DoubleCheck.provider(
            RetrofitModule_ApiServicePlayerFactory.create(
                retrofitModuleParam, retrofitClientPlayerProvider));
    // The factory takes no module or providers, so EventsManager is built from its own class
    // rather than from a module method.
    this.eventsManagerProvider = DoubleCheck.provider(EventsManager_Factory.create());
    // The session receives the same EventsManager instance that eventsManager() returns, since
    // both read this one cached provider.
    this.getSessionProvider =
        DoubleCheck.provider(
            SessionModule_GetSessionFactory.create(
                sessionModuleParam, appContextProvider, eventsManagerProvider));
    // The manager uses the cached V8 API service, so building it first also builds the whole V8
    // Retrofit chain.
    this.shelfSelectionManagerProvider =
        DoubleCheck.provider(ShelfSelectionManager_Factory.create(apiServiceV8Provider));
  }

  @Override
  public Picasso picassoCientV6() {
    return picassoCientV6Provider.get();
  }

  @Override
  public Picasso picassoCientV7() {
    return picassoCientV7Provider.get();
  }

  @Override
  public ApiServiceV8 apiServiceV8() {
    return apiServiceV8Provider.get();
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
   * Unlike every other accessor, this one has no provider and returns a new converter on each
   * call.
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
  public ShelfSelectionManager shelfSelectionManager() {
    return shelfSelectionManagerProvider.get();
  }

  @Override
  public void inject(IzneoApplication app) {
    injectIzneoApplication(app);
  }

  /**
   * Calling get() here builds the session, and with it the context and EventsManager, if no
   * accessor has done so earlier. The instance is returned for chaining, and inject ignores the
   * result.
   */
  private IzneoApplication injectIzneoApplication(IzneoApplication instance) {
    IzneoApplication_MembersInjector.injectMSession(instance, getSessionProvider.get());
    return instance;
  }

  /**
   * Holds the module instances until build. Each setter rejects null through checkNotNull, and
   * calling a setter again replaces the stored module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RetrofitModule retrofitModule;

    private HttpModule httpModule;

    private PicassoModule picassoModule;

    private SessionModule sessionModule;

    private Builder() {}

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

    /**
     * ApplicationModule has no default because its constructor needs a Context, so
     * checkBuilderRequirement throws when it was never set. Each other module falls back to a new
     * no-argument instance. Example: builder().applicationModule(m).build() gives a component
     * whose four other modules are fresh defaults.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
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
      return new DaggerApplicationComponent(
          applicationModule, retrofitModule, httpModule, picassoModule, sessionModule);
    }
  }
}
