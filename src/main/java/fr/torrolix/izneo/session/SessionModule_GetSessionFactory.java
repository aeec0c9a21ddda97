/*
 * Factory behind SessionModule.getSession. get pulls a Context and an EventsManager from its
 * providers on every call and passes them to the module, so each get builds and initialises a new
 * Session. The static getSession rejects a null result with a NullPointerException carrying the
 * message shown, because the provides method is not marked nullable.
 */
package fr.torrolix.izneo.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.manager.events.EventsManager;

import javax.inject.Provider;

public final class SessionModule_GetSessionFactory implements Factory<Session> {
  private final SessionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public SessionModule_GetSessionFactory(
      SessionModule module,
      Provider<Context> contextProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  @Override
  public Session get() {
    return getSession(module, contextProvider.get(), eventsManagerProvider.get());
  }

  public static SessionModule_GetSessionFactory create(
      SessionModule module,
      Provider<Context> contextProvider,
      Provider<EventsManager> eventsManagerProvider) {
    // Static entry point used instead of the constructor. It only stores the three references, and
    // nothing is resolved until get is called.
    return new SessionModule_GetSessionFactory(module, contextProvider, eventsManagerProvider);
  }

  public static Session getSession(
      SessionModule instance, Context context, EventsManager eventsManager) {
    return Preconditions.checkNotNull(
        instance.getSession(context, eventsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
