/*
 * Builds EditPasswordProfileViewModel objects in a fixed order. A MainRepository from
 * repositoryProvider goes into the constructor via newInstance, then a Session from
 * mSessionProvider is stored through BaseViewModel_MembersInjector.injectMSession, and only then
 * is the object returned. Nothing is kept between get() calls, so each one builds a new view
 * model.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditPasswordProfileViewModel_Factory implements Factory<EditPasswordProfileViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public EditPasswordProfileViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public EditPasswordProfileViewModel get() {
    EditPasswordProfileViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static EditPasswordProfileViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new EditPasswordProfileViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Runs the constructor only; the Session step in get() is not applied to objects made here.
   */
  public static EditPasswordProfileViewModel newInstance(MainRepository repository) {
    return new EditPasswordProfileViewModel(repository);
  }
}
