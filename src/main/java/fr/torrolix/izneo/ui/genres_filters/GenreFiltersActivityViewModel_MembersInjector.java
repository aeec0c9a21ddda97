/*
 * Sets the session on a genre-filters view model that already exists. It goes through the
 * base-class setter that the factory also uses after construction. The repository, supplied by the
 * constructor, is left as it is.
 */
package fr.torrolix.izneo.ui.genres_filters;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class GenreFiltersActivityViewModel_MembersInjector implements MembersInjector<GenreFiltersActivityViewModel> {
  private final Provider<Session> mSessionProvider;

  public GenreFiltersActivityViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<GenreFiltersActivityViewModel> create(
      Provider<Session> mSessionProvider) {
    return new GenreFiltersActivityViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(GenreFiltersActivityViewModel instance) {
    // Pulls one session from the provider each time injectMembers is called.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
