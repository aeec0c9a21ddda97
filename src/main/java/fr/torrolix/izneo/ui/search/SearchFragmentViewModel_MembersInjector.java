/*
 * Sets the Session on an existing SearchFragmentViewModel. Every injectMembers call asks the
 * provider for a Session and hands it to the shared BaseViewModel injector.
 */
package fr.torrolix.izneo.ui.search;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragmentViewModel_MembersInjector implements MembersInjector<SearchFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  public SearchFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<SearchFragmentViewModel> create(
      Provider<Session> mSessionProvider) {
    return new SearchFragmentViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(SearchFragmentViewModel instance) {
    // Only the session is injected, since the repository was already supplied through the
    // constructor.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
