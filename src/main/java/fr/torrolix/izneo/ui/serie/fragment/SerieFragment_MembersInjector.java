/*
 * Sets the session field of an existing SerieFragment, asking the provider for a value each time
 * injectMembers runs.
 */
package fr.torrolix.izneo.ui.serie.fragment;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SerieFragment_MembersInjector implements MembersInjector<SerieFragment> {
  private final Provider<Session> sessionProvider;

  public SerieFragment_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SerieFragment> create(Provider<Session> sessionProvider) {
    return new SerieFragment_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(SerieFragment instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static, so callable without an injector instance; assigns the value unchanged, with no null
   * check.
   */
  public static void injectSession(SerieFragment instance, Session session) {
    instance.session = session;
  }
}
