/*
 * Injects a Session into a RegisterViewModel built elsewhere. Each injectMembers call requests a
 * Session from the provider and writes it through the shared BaseViewModel injector.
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
public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  private final Provider<Session> mSessionProvider;

  public RegisterViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<RegisterViewModel> create(Provider<Session> mSessionProvider) {
    return new RegisterViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(RegisterViewModel instance) {
    // The repository is not set here because it is a constructor argument and is already in place.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
