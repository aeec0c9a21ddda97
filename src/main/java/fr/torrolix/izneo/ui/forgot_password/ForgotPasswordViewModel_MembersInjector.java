/*
 * Adds the session to an already built forgot-password view model. It calls the same base-class
 * setter that the factory uses, and it leaves the constructor-supplied repository alone.
 */
package fr.torrolix.izneo.ui.forgot_password;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  private final Provider<Session> mSessionProvider;

  public ForgotPasswordViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<ForgotPasswordViewModel> create(
      Provider<Session> mSessionProvider) {
    return new ForgotPasswordViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // Asks the provider for one session per injectMembers call.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
