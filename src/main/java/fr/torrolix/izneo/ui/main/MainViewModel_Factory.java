/*
 * Builds MainViewModel for Dagger. get passes a MainRepository from repositoryProvider to the
 * constructor through newInstance. It then fills the inherited session field with a Session from
 * mSessionProvider through BaseViewModel_MembersInjector before returning.
 */
package fr.torrolix.izneo.ui.main;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public MainViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction because it writes into the existing object, so the constructor
    // cannot see the session.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new MainViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  // Returns an instance without a session; get or MainViewModel_MembersInjector supplies it
  // afterwards.
  public static MainViewModel newInstance(MainRepository repository) {
    return new MainViewModel(repository);
  }
}
