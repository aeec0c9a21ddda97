/*
 * Creates a MyAlbumsViewModel each time get is called. It first constructs the view model with the
 * repository, then sets the session through the base view-model injector.
 */
package fr.torrolix.izneo.ui.my_albums;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MyAlbumsViewModel_Factory implements Factory<MyAlbumsViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public MyAlbumsViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public MyAlbumsViewModel get() {
    // If the repository provider throws, no session is fetched. If the session provider throws,
    // the view model already built is dropped and never returned.
    MyAlbumsViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static MyAlbumsViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new MyAlbumsViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static MyAlbumsViewModel newInstance(MainRepository repository) {
    return new MyAlbumsViewModel(repository);
  }
}
