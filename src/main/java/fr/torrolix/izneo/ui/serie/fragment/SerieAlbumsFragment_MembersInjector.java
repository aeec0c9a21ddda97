/*
 * Sets the session field of an existing SerieAlbumsFragment, taking one value from the provider on
 * each injectMembers call.
 */
package fr.torrolix.izneo.ui.serie.fragment;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SerieAlbumsFragment_MembersInjector implements MembersInjector<SerieAlbumsFragment> {
  private final Provider<Session> sessionProvider;

  public SerieAlbumsFragment_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SerieAlbumsFragment> create(Provider<Session> sessionProvider) {
    return new SerieAlbumsFragment_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(SerieAlbumsFragment instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance; it writes the value as given,
   * null included.
   */
  public static void injectSession(SerieAlbumsFragment instance, Session session) {
    instance.session = session;
  }
}
