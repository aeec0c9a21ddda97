/*
 * Fills the injected fields of a MainActivity from three providers. The injector is built with
 * create or its constructor. injectMembers then pulls an ApiServiceV8, a Session and an
 * EventsManager and writes them first through PurchaseActivity_MembersInjector's setters, then
 * through this class's own static setters.
 */
package fr.torrolix.izneo;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of their values, so each get happens at injection time rather than
   * when the injector is built.
   */
  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  private final Provider<Session> mSessionProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public MainActivity_MembersInjector(Provider<ApiServiceV8> mApiServiceV8Provider,
      Provider<Session> mSessionProvider, Provider<EventsManager> eventsManagerProvider) {
    this.mApiServiceV8Provider = mApiServiceV8Provider;
    this.mSessionProvider = mSessionProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ApiServiceV8> mApiServiceV8Provider, Provider<Session> mSessionProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new MainActivity_MembersInjector(mApiServiceV8Provider, mSessionProvider, eventsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked twice, once for these setters and once for the MainActivity setters
    // below, so a provider that is not scoped can hand two different objects to the two sets of
    // fields.
    PurchaseActivity_MembersInjector.injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    PurchaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    PurchaseActivity_MembersInjector.injectEventsManager(instance, eventsManagerProvider.get());
    injectMSession(instance, mSessionProvider.get());
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    injectEventsManager(instance, eventsManagerProvider.get());
  }

  public static void injectMSession(MainActivity instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMApiServiceV8(MainActivity instance, ApiServiceV8 mApiServiceV8) {
    instance.mApiServiceV8 = mApiServiceV8;
  }

  public static void injectEventsManager(MainActivity instance, EventsManager eventsManager) {
    instance.eventsManager = eventsManager;
  }
}
