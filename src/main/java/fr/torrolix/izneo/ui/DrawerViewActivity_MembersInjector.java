/*
 * Fills the injected fields of a DrawerViewActivity. injectMembers takes one instance each of
 * ApiServiceV8, Session and EventsManager from its providers. It then hands them to the static
 * injectors of PurchaseActivity_MembersInjector, which perform the assignments.
 */
package fr.torrolix.izneo.ui;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DrawerViewActivity_MembersInjector implements MembersInjector<DrawerViewActivity> {
  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  private final Provider<Session> mSessionProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public DrawerViewActivity_MembersInjector(
      Provider<ApiServiceV8> mApiServiceV8Provider,
      Provider<Session> mSessionProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.mApiServiceV8Provider = mApiServiceV8Provider;
    this.mSessionProvider = mSessionProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  public static MembersInjector<DrawerViewActivity> create(
      Provider<ApiServiceV8> mApiServiceV8Provider,
      Provider<Session> mSessionProvider,
      Provider<EventsManager> eventsManagerProvider) {
    // Only wraps the providers; no dependency is resolved until injectMembers runs.
    return new DrawerViewActivity_MembersInjector(mApiServiceV8Provider, mSessionProvider, eventsManagerProvider);
  }

  @Override
  public void injectMembers(DrawerViewActivity instance) {
    // Each provider is read once per injection, so every activity instance receives whatever its
    // providers return at the moment it is injected.
    PurchaseActivity_MembersInjector.injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    PurchaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    PurchaseActivity_MembersInjector.injectEventsManager(instance, eventsManagerProvider.get());
  }
}
