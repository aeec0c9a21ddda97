/*
 * Supplies a Session to an existing CatalogFragmentViewModel, using the same
 * BaseViewModel_MembersInjector step that the factory applies after construction.
 */
package fr.torrolix.izneo.ui.catalog;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class CatalogFragmentViewModel_MembersInjector implements MembersInjector<CatalogFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  public CatalogFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<CatalogFragmentViewModel> create(
      Provider<Session> mSessionProvider) {
    return new CatalogFragmentViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(CatalogFragmentViewModel instance) {
    // Draws a value from the provider on each call, so a second injection may set a different
    // Session if the provider is unscoped.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
