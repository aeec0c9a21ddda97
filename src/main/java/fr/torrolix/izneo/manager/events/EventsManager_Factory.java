/*
 * Supplies EventsManager objects through Dagger's Factory interface; one shared factory exists,
 * but every get call builds a new manager.
 */
package fr.torrolix.izneo.manager.events;

import dagger.internal.Factory;

public final class EventsManager_Factory implements Factory<EventsManager> {
  private static final EventsManager_Factory INSTANCE = new EventsManager_Factory();

  @Override
  public EventsManager get() {
    return newInstance();
  }

  public static EventsManager_Factory create() {
    return INSTANCE;
  }

  public static EventsManager newInstance() {
    return new EventsManager();
  }
}
