/*
 * Applies the Session step alone to an EditPasswordProfileViewModel that already exists: every
 * injectMembers call fetches a Session from the provider and passes it to
 * BaseViewModel_MembersInjector.injectMSession. The same step runs inside
 * EditPasswordProfileViewModel_Factory.get() right after construction, and the repository is left
 * as the constructor set it.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditPasswordProfileViewModel_MembersInjector implements MembersInjector<EditPasswordProfileViewModel> {
  private final Provider<Session> mSessionProvider;

  public EditPasswordProfileViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<EditPasswordProfileViewModel> create(
      Provider<Session> mSessionProvider) {
    return new EditPasswordProfileViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(EditPasswordProfileViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
