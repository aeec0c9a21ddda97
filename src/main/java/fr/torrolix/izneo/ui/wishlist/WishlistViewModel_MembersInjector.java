/*
 * Sets only the inherited session field on an already constructed WishlistViewModel by delegating
 * to the base view model's injector. The repository is not touched here because
 * WishlistViewModel_Factory passes it through the constructor.
 */
package fr.torrolix.izneo.ui.wishlist;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class WishlistViewModel_MembersInjector implements MembersInjector<WishlistViewModel> {
  private final Provider<Session> mSessionProvider;

  public WishlistViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<WishlistViewModel> create(Provider<Session> mSessionProvider) {
    return new WishlistViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(WishlistViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
