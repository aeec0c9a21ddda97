/*
 * Sets only the session of an existing NonSubscribedDetailViewModel, through
 * BaseViewModel_MembersInjector. This is the same step the factory runs after construction, so an
 * instance built without the factory can get the session too.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class NonSubscribedDetailViewModel_MembersInjector implements MembersInjector<NonSubscribedDetailViewModel> {
  private final Provider<Session> mSessionProvider;

  public NonSubscribedDetailViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<NonSubscribedDetailViewModel> create(
      Provider<Session> mSessionProvider) {
    return new NonSubscribedDetailViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(NonSubscribedDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
