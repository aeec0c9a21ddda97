/*
 * Fills a Download's session field using Dagger's MembersInjector contract. The stored Session
 * provider is asked once per injectMembers call, and the static setter writes the result straight
 * into the instance's field.
 */
package fr.torrolix.izneo.manager.download;

import dagger.MembersInjector;

import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class Download_MembersInjector implements MembersInjector<Download> {
  private final Provider<Session> mSessionProvider;

  public Download_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<Download> create(Provider<Session> mSessionProvider) {
    return new Download_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(Download instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(Download instance, Session mSession) {
    instance.mSession = mSession;
  }
}
