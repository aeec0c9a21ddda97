/*
 * Writes a Session into a DeleteUserViewModel built elsewhere. Each injectMembers call reads the
 * provider once and passes the value to BaseViewModel_MembersInjector.injectMSession, the same
 * step DeleteUserViewModel_Factory.get() applies after construction. The repository given to the
 * constructor is not touched.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class DeleteUserViewModel_MembersInjector implements MembersInjector<DeleteUserViewModel> {
  private final Provider<Session> mSessionProvider;

  public DeleteUserViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<DeleteUserViewModel> create(Provider<Session> mSessionProvider) {
    return new DeleteUserViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(DeleteUserViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
