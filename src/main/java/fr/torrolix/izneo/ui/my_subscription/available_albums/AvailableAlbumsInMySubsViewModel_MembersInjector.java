/*
 * Sets the session on an already built AvailableAlbumsInMySubsViewModel, handing the write to
 * BaseViewModel_MembersInjector, which is the same step the factory's get() performs after
 * construction.
 */
package fr.torrolix.izneo.ui.my_subscription.available_albums;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class AvailableAlbumsInMySubsViewModel_MembersInjector implements MembersInjector<AvailableAlbumsInMySubsViewModel> {
  private final Provider<Session> mSessionProvider;

  public AvailableAlbumsInMySubsViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<AvailableAlbumsInMySubsViewModel> create(
      Provider<Session> mSessionProvider) {
    return new AvailableAlbumsInMySubsViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(AvailableAlbumsInMySubsViewModel instance) {
    // Only the session is injected here; the repository reaches the view model through its
    // constructor instead.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
