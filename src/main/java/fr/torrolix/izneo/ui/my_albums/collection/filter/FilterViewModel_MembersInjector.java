/*
 * Sets the session field that FilterViewModel inherits from the base view model on an instance
 * already built, taking one Session from the provider per injectMembers call.
 */
package fr.torrolix.izneo.ui.my_albums.collection.filter;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class FilterViewModel_MembersInjector implements MembersInjector<FilterViewModel> {
  private final Provider<Session> mSessionProvider;

  public FilterViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<FilterViewModel> create(Provider<Session> mSessionProvider) {
    return new FilterViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(FilterViewModel instance) {
    // Only the session is injected here; the repository reaches FilterViewModel through its
    // constructor instead.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
