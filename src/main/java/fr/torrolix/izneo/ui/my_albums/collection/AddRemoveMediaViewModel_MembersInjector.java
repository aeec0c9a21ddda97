/*
 * Sets the session on an AddRemoveMediaViewModel built elsewhere, through the base view-model
 * injector, and touches no other member. It repeats only the second step of the factory's get. A
 * view model made with newInstance alone can be finished with it.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class AddRemoveMediaViewModel_MembersInjector implements MembersInjector<AddRemoveMediaViewModel> {
  private final Provider<Session> mSessionProvider;

  public AddRemoveMediaViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<AddRemoveMediaViewModel> create(
      Provider<Session> mSessionProvider) {
    return new AddRemoveMediaViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(AddRemoveMediaViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
