/*
 * Writes the session and the API service into HomeBaseViewModel's injectable fields, which every
 * subclass instance inherits. injectMembers asks each provider for a value, session first. The
 * static helpers let a component hand over values it has already resolved, as DaggerHomeComponent
 * does.
 */
package fr.torrolix.izneo.ui.home;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBaseViewModel_MembersInjector implements MembersInjector<HomeBaseViewModel> {
  private final Provider<Session> mSessionProvider;

  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  public HomeBaseViewModel_MembersInjector(Provider<Session> mSessionProvider,
      Provider<ApiServiceV8> mApiServiceV8Provider) {
    this.mSessionProvider = mSessionProvider;
    this.mApiServiceV8Provider = mApiServiceV8Provider;
  }

  public static MembersInjector<HomeBaseViewModel> create(Provider<Session> mSessionProvider,
      Provider<ApiServiceV8> mApiServiceV8Provider) {
    return new HomeBaseViewModel_MembersInjector(mSessionProvider, mApiServiceV8Provider);
  }

  @Override
  public void injectMembers(HomeBaseViewModel instance) {
    // get is called on every injection, so whether instances are shared depends on how the
    // providers are scoped.
    injectMSession(instance, mSessionProvider.get());
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
  }

  public static void injectMSession(HomeBaseViewModel instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMApiServiceV8(HomeBaseViewModel instance, ApiServiceV8 mApiServiceV8) {
    instance.mApiServiceV8 = mApiServiceV8;
  }


}
