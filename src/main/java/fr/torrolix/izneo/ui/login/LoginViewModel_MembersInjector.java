/*
 * Injects only the Session field that LoginViewModel inherits, delegating the assignment to
 * BaseViewModel_MembersInjector.
 */
package fr.torrolix.izneo.ui.login;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Session> mSessionProvider;

  public LoginViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<Session> mSessionProvider) {
    return new LoginViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // A Session is requested from the provider on every call rather than cached here.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
