/*
 * Gives an existing MemoryManagementActivity its session and view model. create keeps two
 * providers; injectMembers takes one value from each and passes it to the matching static setter.
 * The static setters can also be called alone, with values obtained some other way.
 */
package fr.torrolix.izneo.ui.memory_management;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

/**
 * Sets the session and the view model on an activity that already exists. The activity's fields
 * are assigned directly from this package, so they must not become private.
 */
public final class MemoryManagementActivity_MembersInjector implements MembersInjector<MemoryManagementActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<MemoryManagementViewModel> viewModelProvider;

  public MemoryManagementActivity_MembersInjector(Provider<Session> mSessionProvider,
      Provider<MemoryManagementViewModel> viewModelProvider) {
    this.mSessionProvider = mSessionProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MemoryManagementActivity> create(
      Provider<Session> mSessionProvider, Provider<MemoryManagementViewModel> viewModelProvider) {
    return new MemoryManagementActivity_MembersInjector(mSessionProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MemoryManagementActivity instance) {
    // Each call asks the provider again. Whether the activity shares its session or view model
    // with other objects therefore depends on how those providers are scoped.
    injectMSession(instance, mSessionProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMSession(MemoryManagementActivity instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectViewModel(MemoryManagementActivity instance,
      MemoryManagementViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
