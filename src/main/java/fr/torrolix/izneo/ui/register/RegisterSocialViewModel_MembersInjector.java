/*
 * Sets the Session on an already constructed RegisterSocialViewModel. It fetches one Session from
 * the provider per injectMembers call and delegates the write to the shared BaseViewModel
 * injector.
 */
package fr.torrolix.izneo.ui.register;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterSocialViewModel_MembersInjector implements MembersInjector<RegisterSocialViewModel> {
  private final Provider<Session> mSessionProvider;

  public RegisterSocialViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<RegisterSocialViewModel> create(
      Provider<Session> mSessionProvider) {
    return new RegisterSocialViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(RegisterSocialViewModel instance) {
    // Only the session is injected here; the repository is fixed when the object is constructed.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
