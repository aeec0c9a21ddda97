/*
 * Injects a Session into the base view model field of an existing SeeAllViewModel, with one
 * provider lookup per injectMembers call.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SeeAllViewModel_MembersInjector implements MembersInjector<SeeAllViewModel> {
  private final Provider<Session> mSessionProvider;

  public SeeAllViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<SeeAllViewModel> create(
      Provider<Session> mSessionProvider) {
    return new SeeAllViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(SeeAllViewModel instance) {
    // Uses the shared base injector rather than touching the field here, as the factory in this
    // package does too.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
