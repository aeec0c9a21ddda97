/*
 * Supplies a Session to an already built CatalogCategoryFragmentViewModel, through the same
 * BaseViewModel_MembersInjector call the factory makes after construction.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class CatalogCategoryFragmentViewModel_MembersInjector implements MembersInjector<CatalogCategoryFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  public CatalogCategoryFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<CatalogCategoryFragmentViewModel> create(
      Provider<Session> mSessionProvider) {
    return new CatalogCategoryFragmentViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(CatalogCategoryFragmentViewModel instance) {
    // One provider call per injection, so repeated injections follow the provider's own scoping.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
