/*
 * Sets a KillNotificationsService's session field. injectMembers asks the provider for a Session
 * on every call, while the static injectMSession assigns a given session directly. Both write the
 * package-private field, which is why this class sits in the service's package.
 */
package fr.torrolix.izneo.notification;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(KillNotificationsService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
