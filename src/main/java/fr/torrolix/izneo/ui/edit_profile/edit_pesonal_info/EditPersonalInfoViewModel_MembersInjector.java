/*
 * Sets only the session on an edit-personal-info view model that already exists. It uses the same
 * base-class setter that the factory calls after construction. The repository is not touched here,
 * since it is passed through the constructor.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditPersonalInfoViewModel_MembersInjector implements MembersInjector<EditPersonalInfoViewModel> {
  private final Provider<Session> mSessionProvider;

  public EditPersonalInfoViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<EditPersonalInfoViewModel> create(
      Provider<Session> mSessionProvider) {
    return new EditPersonalInfoViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(EditPersonalInfoViewModel instance) {
    // One session is pulled from the provider per injection.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
