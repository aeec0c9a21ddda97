/*
 * Sets the inherited session field of CanalLoginViewModel through BaseViewModel_MembersInjector,
 * using a Session fetched from the provider at injection time.
 */
package fr.torrolix.izneo.ui.login.webview;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanalLoginViewModel_MembersInjector implements MembersInjector<CanalLoginViewModel> {
  private final Provider<Session> mSessionProvider;

  public CanalLoginViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<CanalLoginViewModel> create(Provider<Session> mSessionProvider) {
    return new CanalLoginViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(CanalLoginViewModel instance) {
    // The repository comes in through the constructor, so only the session is touched here.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
