/*
 * Sets the session on a MemoryManagementViewModel that already exists, through the base view-model
 * injector. The session is the only member this injector fills. Any fields the view model declares
 * itself are left as they are, and the repository must come from the constructor.
 */
package fr.torrolix.izneo.ui.memory_management;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MemoryManagementViewModel_MembersInjector implements MembersInjector<MemoryManagementViewModel> {
  private final Provider<Session> mSessionProvider;

  public MemoryManagementViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<MemoryManagementViewModel> create(
      Provider<Session> mSessionProvider) {
    return new MemoryManagementViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(MemoryManagementViewModel instance) {
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
