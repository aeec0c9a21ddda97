/*
 * Builds a WishlistViewModel in two steps. The MainRepository goes into the constructor, and then
 * the session field inherited from the base view model is set through the base class injector.
 * Both providers are queried again on every get call, so each call returns a newly constructed
 * view model.
 */
package fr.torrolix.izneo.ui.wishlist;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class WishlistViewModel_Factory implements Factory<WishlistViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public WishlistViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public WishlistViewModel get() {
    WishlistViewModel instance = newInstance(repositoryProvider.get());
    // The session is assigned only after construction, so the WishlistViewModel constructor cannot
    // rely on it being set.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static WishlistViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new WishlistViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static WishlistViewModel newInstance(MainRepository repository) {
    return new WishlistViewModel(repository);
  }
}
