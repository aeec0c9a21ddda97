/*
 * Builds PurchaseActivityViewModel objects for Dagger. Each get call fetches a MainRepository from
 * its provider for the constructor, then fetches a Session and sets it through the shared
 * BaseViewModel injector, so every call returns a new view model with both dependencies in place.
 */
package fr.torrolix.izneo.ui.purchase;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseActivityViewModel_Factory implements Factory<PurchaseActivityViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public PurchaseActivityViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public PurchaseActivityViewModel get() {
    // The repository has to go in through the constructor first, because the session field can
    // only be set once the object exists.
    PurchaseActivityViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static PurchaseActivityViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new PurchaseActivityViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static PurchaseActivityViewModel newInstance(MainRepository repository) {
    return new PurchaseActivityViewModel(repository);
  }
}
