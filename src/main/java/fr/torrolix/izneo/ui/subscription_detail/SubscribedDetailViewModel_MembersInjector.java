/*
 * Sets only the session of an existing SubscribedDetailViewModel, through
 * BaseViewModel_MembersInjector, mirroring the second step of the factory. An instance created
 * some other way can receive the session this way.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SubscribedDetailViewModel_MembersInjector implements MembersInjector<SubscribedDetailViewModel> {
  private final Provider<Session> mSessionProvider;

  public SubscribedDetailViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<SubscribedDetailViewModel> create(
      Provider<Session> mSessionProvider) {
    return new SubscribedDetailViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(SubscribedDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
