/*
 * Creates a home-screen view model. The repository goes into the constructor through newInstance.
 * The session is set afterwards through the base view model's static setter. As a result the
 * session is absent while the constructor runs.
 */
package fr.torrolix.izneo.ui.home;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public HomeFragmentViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Every get call queries the repository provider again and constructs a new view model.
    HomeFragmentViewModel instance = newInstance(repositoryProvider.get());
    // Writes into the instance built just above, so it must follow newInstance.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static HomeFragmentViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new HomeFragmentViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static HomeFragmentViewModel newInstance(MainRepository repository) {
    return new HomeFragmentViewModel(repository);
  }
}
