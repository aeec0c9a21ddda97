/*
 * Creates SubscribedDetailViewModel with its no-argument constructor, then sets the session
 * through BaseViewModel_MembersInjector. The view model therefore has no session while its
 * constructor runs. Each get call builds a new view model and asks the session provider again.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SubscribedDetailViewModel_Factory implements Factory<SubscribedDetailViewModel> {
  private final Provider<Session> mSessionProvider;

  public SubscribedDetailViewModel_Factory(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public SubscribedDetailViewModel get() {
    SubscribedDetailViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static SubscribedDetailViewModel_Factory create(Provider<Session> mSessionProvider) {
    return new SubscribedDetailViewModel_Factory(mSessionProvider);
  }

  public static SubscribedDetailViewModel newInstance() {
    return new SubscribedDetailViewModel();
  }
}
