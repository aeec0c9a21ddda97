/*
 * Builds a CatalogCategoryFragmentViewModel for Dagger in two steps: construction with a
 * MainRepository, then injection of a Session through BaseViewModel_MembersInjector. Both
 * providers are queried again on every get, so sharing is decided by them.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class CatalogCategoryFragmentViewModel_Factory implements Factory<CatalogCategoryFragmentViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public CatalogCategoryFragmentViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public CatalogCategoryFragmentViewModel get() {
    CatalogCategoryFragmentViewModel instance = newInstance(repositoryProvider.get());
    // Must follow construction, since newInstance alone returns the view model without a session.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static CatalogCategoryFragmentViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new CatalogCategoryFragmentViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Constructs with the repository only; a caller using this directly must still inject the
   * session, as get does.
   */
  public static CatalogCategoryFragmentViewModel newInstance(MainRepository repository) {
    return new CatalogCategoryFragmentViewModel(repository);
  }
}
