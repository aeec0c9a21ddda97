/*
 * Builds a CatalogFragmentViewModel for Dagger. get constructs it with a MainRepository, then sets
 * its Session through BaseViewModel_MembersInjector. Each get asks both providers again, so
 * whether instances are shared depends on those providers.
 */
package fr.torrolix.izneo.ui.catalog;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class CatalogFragmentViewModel_Factory implements Factory<CatalogFragmentViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public CatalogFragmentViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public CatalogFragmentViewModel get() {
    // newInstance leaves the session unset; the injection on the next line completes the object
    // before it is returned.
    CatalogFragmentViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static CatalogFragmentViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new CatalogFragmentViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static CatalogFragmentViewModel newInstance(MainRepository repository) {
    return new CatalogFragmentViewModel(repository);
  }
}
