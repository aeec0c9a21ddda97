/*
 * Writes the base view model's session field on an existing TomesOfTheSeriesViewModel, fetching a
 * Session from the held provider each time injectMembers runs.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class TomesOfTheSeriesViewModel_MembersInjector implements MembersInjector<TomesOfTheSeriesViewModel> {
  private final Provider<Session> mSessionProvider;

  public TomesOfTheSeriesViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  /**
   * Only wraps the provider; no Session is requested until injectMembers is called.
   */
  public static MembersInjector<TomesOfTheSeriesViewModel> create(
      Provider<Session> mSessionProvider) {
    return new TomesOfTheSeriesViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(TomesOfTheSeriesViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
