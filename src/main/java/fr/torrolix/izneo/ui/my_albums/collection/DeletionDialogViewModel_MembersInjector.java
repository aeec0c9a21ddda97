/*
 * Sets the session on a DeletionDialogViewModel that already exists, through the base view-model
 * injector. It changes no other member, and it draws a fresh session from the provider each time
 * injectMembers runs.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class DeletionDialogViewModel_MembersInjector implements MembersInjector<DeletionDialogViewModel> {
  private final Provider<Session> mSessionProvider;

  public DeletionDialogViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<DeletionDialogViewModel> create(
      Provider<Session> mSessionProvider) {
    return new DeletionDialogViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(DeletionDialogViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
