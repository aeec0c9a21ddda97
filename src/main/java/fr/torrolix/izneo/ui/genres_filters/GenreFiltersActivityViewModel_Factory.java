/*
 * Builds a genre-filters view model. newInstance runs the constructor with a repository. get then
 * sets the session on the result through the base view model's static setter. Since the session is
 * added only after the constructor returns, code in the constructor cannot reach it.
 */
package fr.torrolix.izneo.ui.genres_filters;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class GenreFiltersActivityViewModel_Factory implements Factory<GenreFiltersActivityViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public GenreFiltersActivityViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public GenreFiltersActivityViewModel get() {
    // Both providers are called anew on every get, so each call yields a freshly constructed view
    // model.
    GenreFiltersActivityViewModel instance = newInstance(repositoryProvider.get());
    // Depends on the instance from the line above, so this step cannot move before construction.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static GenreFiltersActivityViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new GenreFiltersActivityViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static GenreFiltersActivityViewModel newInstance(MainRepository repository) {
    return new GenreFiltersActivityViewModel(repository);
  }
}
