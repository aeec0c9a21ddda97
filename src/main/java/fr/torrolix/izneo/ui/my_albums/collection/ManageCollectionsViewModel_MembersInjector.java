/*
 * Sets the session field that ManageCollectionsViewModel inherits from the base view model on an
 * instance that already exists, taking one Session from the held provider each time injectMembers
 * runs.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class ManageCollectionsViewModel_MembersInjector implements MembersInjector<ManageCollectionsViewModel> {
  private final Provider<Session> mSessionProvider;

  public ManageCollectionsViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<ManageCollectionsViewModel> create(
      Provider<Session> mSessionProvider) {
    return new ManageCollectionsViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(ManageCollectionsViewModel instance) {
    // The provider is asked on every call rather than once at construction, so which Session
    // arrives depends on how that binding is scoped.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
