/*
 * Sets the session field inherited from the base view model on a NewCollectionViewModel that
 * already exists, leaving its repository untouched.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class NewCollectionViewModel_MembersInjector implements MembersInjector<NewCollectionViewModel> {
  private final Provider<Session> mSessionProvider;

  public NewCollectionViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<NewCollectionViewModel> create(
      Provider<Session> mSessionProvider) {
    return new NewCollectionViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(NewCollectionViewModel instance) {
    // One Session is drawn from the provider per injectMembers call and handed to the shared base
    // injector.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
