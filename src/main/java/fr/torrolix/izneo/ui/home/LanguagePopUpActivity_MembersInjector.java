/*
 * Sets the eventsManager field of a LanguagePopUpActivity. injectMembers takes a value from the
 * provider on each call. The static injectEventsManager writes the field directly, so the field
 * must be non-private and in the same package.
 */
package fr.torrolix.izneo.ui.home;

import dagger.MembersInjector;

import fr.torrolix.izneo.manager.events.EventsManager;

import javax.inject.Provider;

public final class LanguagePopUpActivity_MembersInjector implements MembersInjector<LanguagePopUpActivity> {
  private final Provider<EventsManager> eventsManagerProvider;

  public LanguagePopUpActivity_MembersInjector(Provider<EventsManager> eventsManagerProvider) {
    this.eventsManagerProvider = eventsManagerProvider;
  }

  public static MembersInjector<LanguagePopUpActivity> create(
      Provider<EventsManager> eventsManagerProvider) {
    return new LanguagePopUpActivity_MembersInjector(eventsManagerProvider);
  }

  @Override
  public void injectMembers(LanguagePopUpActivity instance) {
    injectEventsManager(instance, eventsManagerProvider.get());
  }

  public static void injectEventsManager(LanguagePopUpActivity instance,
      EventsManager eventsManager) {
    instance.eventsManager = eventsManager;
  }
}
