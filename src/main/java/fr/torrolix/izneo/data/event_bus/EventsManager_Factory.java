/*
 * Dagger factory that builds a new EventsManager on every get() call, while create() returns one
 * shared factory instance held in a lazily loaded nested holder class.
 */
package fr.torrolix.izneo.data.event_bus;

import dagger.internal.Factory;

public final class EventsManager_Factory implements Factory<EventsManager> {
    @Override
    public EventsManager get() {
        return newInstance();
    }

    public static EventsManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventsManager newInstance() {
        return new EventsManager();
    }

    private static final class InstanceHolder {
        private static final EventsManager_Factory INSTANCE = new EventsManager_Factory();
    }
}
