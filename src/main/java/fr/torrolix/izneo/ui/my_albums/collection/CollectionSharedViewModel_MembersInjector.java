/*
 * Finishes a CollectionSharedViewModel by setting its session through the base view-model
 * injector. The repository is not handled here, since it only enters at construction. Each call
 * fetches the session from the provider again.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class CollectionSharedViewModel_MembersInjector implements MembersInjector<CollectionSharedViewModel> {
  private final Provider<Session> mSessionProvider;

  public CollectionSharedViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<CollectionSharedViewModel> create(
      Provider<Session> mSessionProvider) {
    return new CollectionSharedViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(CollectionSharedViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
