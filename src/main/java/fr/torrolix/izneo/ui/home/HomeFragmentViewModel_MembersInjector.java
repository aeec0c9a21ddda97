/*
 * Sets only the session on an already constructed home view model. It uses the same base-class
 * setter that the factory calls after construction, and the constructor's repository stays
 * untouched.
 */
package fr.torrolix.izneo.ui.home;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class HomeFragmentViewModel_MembersInjector implements MembersInjector<HomeFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  public HomeFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<HomeFragmentViewModel> create(Provider<Session> mSessionProvider) {
    return new HomeFragmentViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(HomeFragmentViewModel instance) {
    // One session is requested from the provider per call.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
