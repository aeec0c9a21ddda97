/*
 * Creates LoginViewModel for Dagger in two steps. First comes construction with a MainRepository
 * from repositoryProvider. Then the inherited session field is filled with a Session from
 * mSessionProvider through BaseViewModel_MembersInjector.
 */
package fr.torrolix.izneo.ui.login;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public LoginViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(repositoryProvider.get());
    // Runs after the constructor returns, so the constructor itself cannot rely on the session
    // being set.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new LoginViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  // Builds the object without any session, leaving that step to get or to
  // LoginViewModel_MembersInjector.
  public static LoginViewModel newInstance(MainRepository repository) {
    return new LoginViewModel(repository);
  }
}
