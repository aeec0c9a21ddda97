/*
 * Makes FilterViewModel objects: get passes a MainRepository from its provider to the constructor,
 * then injects a Session into the field the view model inherits from its base class.
 */
package fr.torrolix.izneo.ui.my_albums.collection.filter;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public FilterViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public FilterViewModel get() {
    // Both providers are read on each get, so every call returns a new view model built from what
    // they supply at that moment; newInstance alone skips the session step.
    FilterViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static FilterViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new FilterViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static FilterViewModel newInstance(MainRepository repository) {
    return new FilterViewModel(repository);
  }
}
