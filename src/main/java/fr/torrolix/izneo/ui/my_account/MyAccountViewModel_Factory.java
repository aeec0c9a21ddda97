/*
 * Produces a new MyAccountViewModel on each get. newInstance passes the repository to the
 * constructor, then the session from the second provider is set through the base view-model
 * injector.
 */
package fr.torrolix.izneo.ui.my_account;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public MyAccountViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public MyAccountViewModel get() {
    MyAccountViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers. Nothing is fetched until get runs, so creating the factory
   * builds no repository or session.
   */
  public static MyAccountViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new MyAccountViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static MyAccountViewModel newInstance(MainRepository repository) {
    return new MyAccountViewModel(repository);
  }
}
