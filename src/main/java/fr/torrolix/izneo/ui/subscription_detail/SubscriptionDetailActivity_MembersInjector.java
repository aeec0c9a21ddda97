/*
 * Sets SubscriptionDetailActivity's mSession from the provider, calling get once for each
 * injectMembers call. The static injectMSession writes the package-visible field directly, so it
 * can be used without an injector instance.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SubscriptionDetailActivity_MembersInjector implements MembersInjector<SubscriptionDetailActivity> {
  private final Provider<Session> mSessionProvider;

  public SubscriptionDetailActivity_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<SubscriptionDetailActivity> create(
      Provider<Session> mSessionProvider) {
    return new SubscriptionDetailActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailActivity instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(SubscriptionDetailActivity instance, Session mSession) {
    instance.mSession = mSession;
  }
}
