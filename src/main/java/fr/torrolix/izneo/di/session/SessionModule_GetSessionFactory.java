/*
 * A Dagger factory that turns a SessionModule plus providers of a Context and an EventsManager
 * into a Session. On each get() it pulls both dependencies from their providers and delegates to
 * the module's getSession.
 */
package fr.torrolix.izneo.di.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SessionModule_GetSessionFactory implements Factory<Session> {
  private final SessionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public SessionModule_GetSessionFactory(SessionModule module, Provider<Context> contextProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  @Override
  public Session get() {
    // Nothing is cached here: every get() asks both providers again and builds and initialises a
    // new Session.
    return getSession(module, contextProvider.get(), eventsManagerProvider.get());
  }

  public static SessionModule_GetSessionFactory create(SessionModule module,
      Provider<Context> contextProvider, Provider<EventsManager> eventsManagerProvider) {
    return new SessionModule_GetSessionFactory(module, contextProvider, eventsManagerProvider);
  }

  public static Session getSession(SessionModule instance, Context context,
      EventsManager eventsManager) {
    // A null return from the module's getSession makes this throw NullPointerException rather than
    // pass null on.
    return Preconditions.checkNotNullFromProvides(instance.getSession(context, eventsManager));
  }
}
