/*
 * Sets the Session on an EditProfileViewModel that already exists, taking one Session from the
 * provider per injectMembers call and handing it to BaseViewModel_MembersInjector.injectMSession.
 * It performs only the field step that EditProfileViewModel_Factory.get() runs after the
 * constructor, and leaves the repository alone.
 */
package fr.torrolix.izneo.ui.edit_profile;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditProfileViewModel_MembersInjector implements MembersInjector<EditProfileViewModel> {
  private final Provider<Session> mSessionProvider;

  public EditProfileViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<EditProfileViewModel> create(Provider<Session> mSessionProvider) {
    return new EditProfileViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(EditProfileViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
