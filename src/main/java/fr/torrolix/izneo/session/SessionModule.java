/*
 * Supplies Session to the dependency graph. Each call creates a Session and runs init with the
 * injected Context and EventsManager before returning it.
 */
package fr.torrolix.izneo.session;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.manager.events.EventsManager;

@Module
public class SessionModule {

    @Provides Session getSession(Context context, EventsManager eventsManager) {
        Session session = new Session();
        session.init(context, eventsManager);

        return session;
    }
}
