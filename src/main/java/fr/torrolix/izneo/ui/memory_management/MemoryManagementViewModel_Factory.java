/*
 * Builds a MemoryManagementViewModel in two steps. newInstance runs the constructor with a
 * repository, then get sets the session through the base view-model injector before returning.
 * Each get gives a new view model and draws fresh values from both providers.
 */
package fr.torrolix.izneo.ui.memory_management;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MemoryManagementViewModel_Factory implements Factory<MemoryManagementViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public MemoryManagementViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public MemoryManagementViewModel get() {
    // The session is assigned only after construction, so the view model's constructor cannot
    // count on this factory having set it yet.
    MemoryManagementViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static MemoryManagementViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new MemoryManagementViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static MemoryManagementViewModel newInstance(MainRepository repository) {
    return new MemoryManagementViewModel(repository);
  }
}
