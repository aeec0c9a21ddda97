/*
 * Supplies AddRemoveMediaViewModel instances. newInstance builds one from a repository, and get
 * adds the session through the base view-model injector before returning it.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class AddRemoveMediaViewModel_Factory implements Factory<AddRemoveMediaViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public AddRemoveMediaViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public AddRemoveMediaViewModel get() {
    // Nothing is cached here. Two get calls give two separate view models, each with whatever
    // repository and session the providers return at that moment.
    AddRemoveMediaViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static AddRemoveMediaViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new AddRemoveMediaViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static AddRemoveMediaViewModel newInstance(MainRepository repository) {
    return new AddRemoveMediaViewModel(repository);
  }
}
