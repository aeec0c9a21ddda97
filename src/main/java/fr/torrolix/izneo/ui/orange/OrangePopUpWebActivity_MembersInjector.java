/*
 * Fills OrangePopUpWebActivity's mSession field, taking a Session from the provider on each
 * injectMembers call. The constructor and create only store the provider.
 */
package fr.torrolix.izneo.ui.orange;

import dagger.MembersInjector;

import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class OrangePopUpWebActivity_MembersInjector implements MembersInjector<OrangePopUpWebActivity> {
  private final Provider<Session> mSessionProvider;

  public OrangePopUpWebActivity_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<OrangePopUpWebActivity> create(Provider<Session> mSessionProvider) {
    return new OrangePopUpWebActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(OrangePopUpWebActivity instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * Static so a Session can be assigned directly without a provider.
   */
  public static void injectMSession(OrangePopUpWebActivity instance, Session mSession) {
    instance.mSession = mSession;
  }
}
