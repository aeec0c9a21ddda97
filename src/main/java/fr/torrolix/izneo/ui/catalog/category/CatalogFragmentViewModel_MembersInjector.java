/*
 * Sets the session and API service on a CatalogFragmentViewModel from two Providers.
 * injectMembers() writes both the HomeBaseViewModel copies and this class's redeclared copies,
 * calling a provider once per field, which makes four get() calls per injection.
 * DaggerCatalogComponent also uses the static setters directly, passing values from
 * ApplicationComponent.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.home.HomeBaseViewModel_MembersInjector;

import javax.inject.Provider;

public final class CatalogFragmentViewModel_MembersInjector implements MembersInjector<CatalogFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  public CatalogFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider,
      Provider<ApiServiceV8> mApiServiceV8Provider) {
    this.mSessionProvider = mSessionProvider;
    this.mApiServiceV8Provider = mApiServiceV8Provider;
  }

  public static MembersInjector<CatalogFragmentViewModel> create(
      Provider<Session> mSessionProvider, Provider<ApiServiceV8> mApiServiceV8Provider) {
    return new CatalogFragmentViewModel_MembersInjector(mSessionProvider, mApiServiceV8Provider);
  }

  @Override
  public void injectMembers(CatalogFragmentViewModel instance) {
    // Base-class fields are set first, then the subclass's own. Each get() is a separate call, so
    // the two copies hold the same object only if the provider returns it each time.
    HomeBaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    HomeBaseViewModel_MembersInjector.injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMApiServiceV8(CatalogFragmentViewModel instance,
      ApiServiceV8 mApiServiceV8) {
    // Writes the package-visible field directly, so this class must stay in the view model's
    // package.
    instance.mApiServiceV8 = mApiServiceV8;
  }

  public static void injectMSession(CatalogFragmentViewModel instance, Session mSession) {
    instance.mSession = mSession;
  }
}
