/*
 * Sets the session on a MyAlbumsViewModel built elsewhere, through the base view-model injector.
 * It leaves every other member alone, and it asks the provider for a session on each call.
 */
package fr.torrolix.izneo.ui.my_albums;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MyAlbumsViewModel_MembersInjector implements MembersInjector<MyAlbumsViewModel> {
  private final Provider<Session> mSessionProvider;

  public MyAlbumsViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<MyAlbumsViewModel> create(Provider<Session> mSessionProvider) {
    return new MyAlbumsViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(MyAlbumsViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
