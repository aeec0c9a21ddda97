/*
 * Creates RegisterViewModel objects. get passes a provided MainRepository to the constructor, then
 * sets a provided Session through the shared BaseViewModel injector, so each call yields a new,
 * fully wired instance.
 */
package fr.torrolix.izneo.ui.register;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public RegisterViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Construction must come first; injectMSession writes into an existing instance and cannot run
    // before the object exists.
    RegisterViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  // The providers are only stored here and are first queried inside get, once per created view
  // model.
  public static RegisterViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new RegisterViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static RegisterViewModel newInstance(MainRepository repository) {
    return new RegisterViewModel(repository);
  }
}
