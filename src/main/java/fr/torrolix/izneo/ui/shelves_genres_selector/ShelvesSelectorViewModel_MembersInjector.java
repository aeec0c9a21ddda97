/*
 * Sets only the session field that a ShelvesSelectorViewModel inherits from the base view model,
 * delegating the write to BaseViewModel_MembersInjector. The repository is not set here, because
 * only the constructor receives it.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class ShelvesSelectorViewModel_MembersInjector implements MembersInjector<ShelvesSelectorViewModel> {
  private final Provider<Session> mSessionProvider;

  public ShelvesSelectorViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<ShelvesSelectorViewModel> create(
      Provider<Session> mSessionProvider) {
    return new ShelvesSelectorViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(ShelvesSelectorViewModel instance) {
    // Takes one value from the provider for each injectMembers call.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
