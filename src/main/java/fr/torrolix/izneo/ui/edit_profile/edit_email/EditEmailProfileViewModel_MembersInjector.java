/*
 * Injects only the Session into an EditEmailProfileViewModel that was constructed elsewhere,
 * fetching one value per injectMembers call and passing it to
 * BaseViewModel_MembersInjector.injectMSession. This matches the post-construction step in
 * EditEmailProfileViewModel_Factory.get(), without the MainRepository the constructor takes.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditEmailProfileViewModel_MembersInjector implements MembersInjector<EditEmailProfileViewModel> {
  private final Provider<Session> mSessionProvider;

  public EditEmailProfileViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<EditEmailProfileViewModel> create(
      Provider<Session> mSessionProvider) {
    return new EditEmailProfileViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(EditEmailProfileViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
