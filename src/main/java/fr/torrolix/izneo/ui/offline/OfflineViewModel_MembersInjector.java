/*
 * Sets the session field of OfflineViewModel from a provider. injectMembers takes one Session per
 * call and passes it to the static setter, which writes the protected field directly from the same
 * package.
 */
package fr.torrolix.izneo.ui.offline;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class OfflineViewModel_MembersInjector implements MembersInjector<OfflineViewModel> {
  private final Provider<Session> mSessionProvider;

  public OfflineViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<OfflineViewModel> create(Provider<Session> mSessionProvider) {
    return new OfflineViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(OfflineViewModel instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * No null check is made, so whatever the provider returns is stored.
   */
  public static void injectMSession(OfflineViewModel instance, Session mSession) {
    instance.mSession = mSession;
  }
}
