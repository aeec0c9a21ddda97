/*
 * Produces CanalLoginViewModel for Dagger. get constructs it around a MainRepository from
 * repositoryProvider, then sets its inherited session field with a Session from mSessionProvider
 * through BaseViewModel_MembersInjector. Both providers are asked on every call.
 */
package fr.torrolix.izneo.ui.login.webview;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanalLoginViewModel_Factory implements Factory<CanalLoginViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public CanalLoginViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public CanalLoginViewModel get() {
    CanalLoginViewModel instance = newInstance(repositoryProvider.get());
    // Order matters: the session field is written into an object that already exists, so
    // construction must come first.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static CanalLoginViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new CanalLoginViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  // Constructor call only; no session is set here, so callers using it directly must inject the
  // session themselves.
  public static CanalLoginViewModel newInstance(MainRepository repository) {
    return new CanalLoginViewModel(repository);
  }
}
