/*
 * Dagger MembersInjector for DownloadManager: it holds a Provider of Session, and injectMembers
 * asks the provider for a Session and writes it straight into the mSession field, which is why
 * that field cannot be private.
 */
package fr.torrolix.izneo.data.manager.download;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(DownloadManager instance, Session mSession) {
    instance.mSession = mSession;
  }
}
