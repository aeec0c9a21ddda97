/*
 * Sets the session on a MyAccountViewModel that already exists, by delegating to the base
 * view-model injector. Nothing else on the view model is touched, and the repository has to come
 * from its constructor instead.
 */
package fr.torrolix.izneo.ui.my_account;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MyAccountViewModel_MembersInjector implements MembersInjector<MyAccountViewModel> {
  private final Provider<Session> mSessionProvider;

  public MyAccountViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<MyAccountViewModel> create(Provider<Session> mSessionProvider) {
    return new MyAccountViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(MyAccountViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
