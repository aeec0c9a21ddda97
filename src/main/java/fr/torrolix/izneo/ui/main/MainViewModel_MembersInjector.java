/*
 * Fills only the Session field that MainViewModel inherits, passing a Session from the provider to
 * BaseViewModel_MembersInjector.
 */
package fr.torrolix.izneo.ui.main;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Session> mSessionProvider;

  public MainViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<Session> mSessionProvider) {
    return new MainViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The provider is queried on each call; nothing is cached in this injector.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
