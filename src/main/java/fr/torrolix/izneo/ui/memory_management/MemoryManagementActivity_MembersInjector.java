package fr.torrolix.izneo.ui.memory_management;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

/**
 * Sets the session on an activity that already exists. The activity's mSession field is assigned
 * directly from this package, so it must not become private.
 */
public final class MemoryManagementActivity_MembersInjector implements MembersInjector<MemoryManagementActivity> {
  private final Provider<Session> mSessionProvider;

  public MemoryManagementActivity_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<MemoryManagementActivity> create(
      Provider<Session> mSessionProvider) {
    return new MemoryManagementActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(MemoryManagementActivity instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(MemoryManagementActivity instance, Session mSession) {
    instance.mSession = mSession;
  }
}
