/*
 * Makes CollectionSharedViewModel instances from a repository and a session. get builds the view
 * model with newInstance, then sets the session through the base view-model injector.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class CollectionSharedViewModel_Factory implements Factory<CollectionSharedViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public CollectionSharedViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public CollectionSharedViewModel get() {
    CollectionSharedViewModel instance = newInstance(repositoryProvider.get());
    // The session comes from its provider on each get, so two view models from this factory only
    // share a session if that provider returns the same one.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static CollectionSharedViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new CollectionSharedViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Skips the session step. A view model obtained here gets no session from this method and needs
   * an injector to set one.
   */
  public static CollectionSharedViewModel newInstance(MainRepository repository) {
    return new CollectionSharedViewModel(repository);
  }
}
