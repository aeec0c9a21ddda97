/*
 * Builds ShelvesSelectorViewModel instances. get() first constructs one with a repository from its
 * provider, then sets the session field through BaseViewModel_MembersInjector. The session is set
 * only after construction, so code running inside the constructor sees it unset.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class ShelvesSelectorViewModel_Factory implements Factory<ShelvesSelectorViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public ShelvesSelectorViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public ShelvesSelectorViewModel get() {
    // Each get() call takes fresh provider values and returns a separate view model object.
    ShelvesSelectorViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static ShelvesSelectorViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new ShelvesSelectorViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Returns a view model without a session, so a caller using this directly must inject the
   * session itself.
   */
  public static ShelvesSelectorViewModel newInstance(MainRepository repository) {
    return new ShelvesSelectorViewModel(repository);
  }
}
