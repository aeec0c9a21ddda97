/*
 * Builds a new DeletionDialogViewModel on every get. It constructs the view model with the
 * repository, then sets the session through the base view-model injector.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class DeletionDialogViewModel_Factory implements Factory<DeletionDialogViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public DeletionDialogViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public DeletionDialogViewModel get() {
    // The order is fixed. The view model must exist before its session can be assigned, and the
    // repository is requested before the session.
    DeletionDialogViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No repository or session is obtained until get is called.
   */
  public static DeletionDialogViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new DeletionDialogViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static DeletionDialogViewModel newInstance(MainRepository repository) {
    return new DeletionDialogViewModel(repository);
  }
}
