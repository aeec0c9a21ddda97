/*
 * Fills the session field of a KillNotificationsService through Dagger's MembersInjector contract.
 * The stored Session provider is queried on each injectMembers call, and the static setter assigns
 * the result directly to the service's field.
 */
package fr.torrolix.izneo.manager.notification;

import dagger.MembersInjector;

import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class KillNotificationsService_MembersInjector implements MembersInjector<KillNotificationsService> {
  private final Provider<Session> mSessionProvider;

  public KillNotificationsService_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<KillNotificationsService> create(
      Provider<Session> mSessionProvider) {
    return new KillNotificationsService_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(KillNotificationsService instance) {
    // A fresh get happens for every service injected, so sharing depends on how the provider is
    // scoped.
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(KillNotificationsService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
