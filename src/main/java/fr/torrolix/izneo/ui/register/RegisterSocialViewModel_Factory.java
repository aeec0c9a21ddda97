/*
 * Produces RegisterSocialViewModel instances. get builds one from a freshly provided
 * MainRepository and then injects a Session into it via the BaseViewModel injector, returning a
 * new object on every call.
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
public final class RegisterSocialViewModel_Factory implements Factory<RegisterSocialViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public RegisterSocialViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public RegisterSocialViewModel get() {
    // The Session is set after construction because it is a field, not a constructor argument; the
    // object must exist before the injector can write it.
    RegisterSocialViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  // create only stores the two providers. Nothing is fetched from them until get runs, so the
  // repository and session are looked up once per view model built.
  public static RegisterSocialViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new RegisterSocialViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static RegisterSocialViewModel newInstance(MainRepository repository) {
    return new RegisterSocialViewModel(repository);
  }
}
