/*
 * Sets the session field that a GenresSelectorViewModel inherits from the base view model,
 * delegating the write to BaseViewModel_MembersInjector. It does not touch the repository, which
 * only the constructor receives.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class GenresSelectorViewModel_MembersInjector implements MembersInjector<GenresSelectorViewModel> {
  private final Provider<Session> mSessionProvider;

  public GenresSelectorViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<GenresSelectorViewModel> create(
      Provider<Session> mSessionProvider) {
    return new GenresSelectorViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(GenresSelectorViewModel instance) {
    // Takes one value from the provider for each injectMembers call.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
