package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

/**
 * Creates ManageCollectionsViewModel instances. newInstance runs the constructor with a
 * repository, and get then sets the session through the base view-model injector before returning
 * the result.
 */
public final class ManageCollectionsViewModel_Factory implements Factory<ManageCollectionsViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public ManageCollectionsViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public ManageCollectionsViewModel get() {
    // Each get returns a separate view model. If the session provider throws after construction,
    // that view model is discarded and never returned.
    ManageCollectionsViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static ManageCollectionsViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new ManageCollectionsViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Gives the view model no session. Callers that use this instead of get must set the session
   * themselves through the base view-model injector.
   */
  public static ManageCollectionsViewModel newInstance(MainRepository repository) {
    return new ManageCollectionsViewModel(repository);
  }
}
