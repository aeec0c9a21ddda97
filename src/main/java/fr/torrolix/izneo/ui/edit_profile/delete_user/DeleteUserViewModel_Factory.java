/*
 * Makes DeleteUserViewModel objects for Dagger. get() builds one through newInstance with a
 * MainRepository from repositoryProvider, then stores a Session from mSessionProvider in it
 * through BaseViewModel_MembersInjector.injectMSession. Both providers are read again on each
 * get(), and the view model is returned only once its session is set.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class DeleteUserViewModel_Factory implements Factory<DeleteUserViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public DeleteUserViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public DeleteUserViewModel get() {
    DeleteUserViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static DeleteUserViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new DeleteUserViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Calls the constructor alone, so the Session step done in get() does not happen for objects
   * made here.
   */
  public static DeleteUserViewModel newInstance(MainRepository repository) {
    return new DeleteUserViewModel(repository);
  }
}
