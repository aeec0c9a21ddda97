/*
 * Injects only the session into an already built SerieViewModel through the base view model's
 * helper; the repository and events manager are constructor arguments and are left to whoever
 * constructed it.
 */
package fr.torrolix.izneo.ui.serie;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SerieViewModel_MembersInjector implements MembersInjector<SerieViewModel> {
  private final Provider<Session> mSessionProvider;

  public SerieViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<SerieViewModel> create(Provider<Session> mSessionProvider) {
    return new SerieViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(SerieViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
