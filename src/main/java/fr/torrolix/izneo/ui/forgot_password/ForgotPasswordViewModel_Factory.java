/*
 * Creates a forgot-password view model. The repository goes into the constructor through
 * newInstance. The session is then set on the built instance through the base view model's static
 * setter. This order means the session is unavailable while the constructor runs.
 */
package fr.torrolix.izneo.ui.forgot_password;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public ForgotPasswordViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Every get call asks the repository provider again and constructs a new view model.
    ForgotPasswordViewModel instance = newInstance(repositoryProvider.get());
    // Has to run after construction because it writes into the instance returned by newInstance.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static ForgotPasswordViewModel_Factory create(
      javax.inject.Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new ForgotPasswordViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static ForgotPasswordViewModel newInstance(MainRepository repository) {
    return new ForgotPasswordViewModel(repository);
  }
}
