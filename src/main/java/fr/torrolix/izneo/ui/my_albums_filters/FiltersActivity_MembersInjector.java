/*
 * Fills the session field of a FiltersActivity from a Session provider.
 */
package fr.torrolix.izneo.ui.my_albums_filters;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  private final Provider<Session> mSessionProvider;

  public FiltersActivity_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<FiltersActivity> create(Provider<Session> mSessionProvider) {
    return new FiltersActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    // Gets a fresh value from the provider on each call and passes it to injectMSession.
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(FiltersActivity instance, Session mSession) {
    // This writes the field directly, so mSession must stay non-private and FiltersActivity must
    // stay in this package.
    instance.mSession = mSession;
  }
}
