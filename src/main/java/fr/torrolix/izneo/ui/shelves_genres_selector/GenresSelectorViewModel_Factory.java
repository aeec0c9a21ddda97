/*
 * Builds GenresSelectorViewModel instances in two steps. get() first constructs one with a
 * repository taken from its provider, then sets the session field through
 * BaseViewModel_MembersInjector. Because the session is set only after construction, code running
 * inside the constructor sees it unset.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class GenresSelectorViewModel_Factory implements Factory<GenresSelectorViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public GenresSelectorViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public GenresSelectorViewModel get() {
    // The repository is passed to the constructor, while the session arrives later as a field.
    GenresSelectorViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static GenresSelectorViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new GenresSelectorViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Returns a view model whose session is still unset, so a caller that bypasses get() must inject
   * the session itself.
   */
  public static GenresSelectorViewModel newInstance(MainRepository repository) {
    return new GenresSelectorViewModel(repository);
  }
}
