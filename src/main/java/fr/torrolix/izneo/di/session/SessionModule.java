/*
 * A Dagger module that provides a Session, constructed empty and then initialised with the app
 * context and events manager before it is returned.
 */
package fr.torrolix.izneo.di.session;

import android.content.Context;

import dagger.Provides;

import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.data.session.Session;

/**
 * Module providing the session.
 */
@dagger.Module
public class SessionModule {

    @Provides
    Session getSession(Context context, EventsManager eventsManager) {
        final Session session = new Session();
        session.init(context, eventsManager);
        return session;
    }
}
