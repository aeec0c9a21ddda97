/*
 * Sets the session field of a DownloadManager through Dagger's MembersInjector contract. The
 * Session provider is kept from construction, and each injectMembers call takes one session from
 * it and writes it into the instance through the static setter.
 */
package fr.torrolix.izneo.manager.download;

import dagger.MembersInjector;

import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class DownloadManager_MembersInjector implements MembersInjector<DownloadManager> {
  private final Provider<Session> mSessionProvider;

  public DownloadManager_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<DownloadManager> create(Provider<Session> mSessionProvider) {
    return new DownloadManager_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(DownloadManager instance) {
    // The provider is asked again on every call, so whether managers share a session depends on
    // how the provider is scoped.
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(DownloadManager instance, Session mSession) {
    instance.mSession = mSession;
  }
}
