/*
 * Builds NonSubscribedDetailViewModel in two steps. get first calls the constructor with a
 * MainRepository, then sets the session through BaseViewModel_MembersInjector. Each call to get
 * asks both providers again.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class NonSubscribedDetailViewModel_Factory implements Factory<NonSubscribedDetailViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public NonSubscribedDetailViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public NonSubscribedDetailViewModel get() {
    // The session is injected only after the constructor returns, so code run inside the
    // constructor cannot use the session yet.
    NonSubscribedDetailViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static NonSubscribedDetailViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new NonSubscribedDetailViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * newInstance runs only the constructor, so an instance made this way has no session until
   * injectMSession is called on it.
   */
  public static NonSubscribedDetailViewModel newInstance(MainRepository repository) {
    return new NonSubscribedDetailViewModel(repository);
  }
}
