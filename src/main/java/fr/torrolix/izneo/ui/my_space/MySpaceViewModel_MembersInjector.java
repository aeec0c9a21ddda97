/*
 * Sets the session on an already built MySpaceViewModel, handing the write to
 * BaseViewModel_MembersInjector, which is the same step the factory's get() performs after
 * construction.
 */
package fr.torrolix.izneo.ui.my_space;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MySpaceViewModel_MembersInjector implements MembersInjector<MySpaceViewModel> {
  private final Provider<Session> mSessionProvider;

  public MySpaceViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<MySpaceViewModel> create(Provider<Session> mSessionProvider) {
    return new MySpaceViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(MySpaceViewModel instance) {
    // Only the session is injected here; the repository comes through the constructor.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
