/*
 * Sets the Session on a PurchaseActivityViewModel that already exists. injectMembers asks the
 * provider for a Session on every call and passes it to the shared BaseViewModel injector.
 */
package fr.torrolix.izneo.ui.purchase;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseActivityViewModel_MembersInjector implements MembersInjector<PurchaseActivityViewModel> {
  private final Provider<Session> mSessionProvider;

  public PurchaseActivityViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<PurchaseActivityViewModel> create(
      Provider<Session> mSessionProvider) {
    return new PurchaseActivityViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(PurchaseActivityViewModel instance) {
    // No repository is handled here, because the repository is a constructor argument and the
    // instance has already been built.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
