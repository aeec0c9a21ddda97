/*
 * Builds NewCollectionViewModel objects. get passes a MainRepository from its provider to the
 * constructor, then injects a Session into the field inherited from the base view model. create
 * wraps the two providers, and newInstance is the bare constructor call without the session step.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class NewCollectionViewModel_Factory implements Factory<NewCollectionViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public NewCollectionViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public NewCollectionViewModel get() {
    // Construction has to come first because the session is set as a field on the finished object,
    // not passed to the constructor.
    NewCollectionViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static NewCollectionViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new NewCollectionViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static NewCollectionViewModel newInstance(MainRepository repository) {
    return new NewCollectionViewModel(repository);
  }
}
