/*
 * Creates EditProfileViewModel instances in two steps: the constructor takes a MainRepository from
 * one provider, then BaseViewModel_MembersInjector.injectMSession writes a Session from the other
 * provider into the new object. Each get() call repeats both steps and returns a new view model.
 */
package fr.torrolix.izneo.ui.edit_profile;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public EditProfileViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public EditProfileViewModel get() {
    EditProfileViewModel instance = newInstance(repositoryProvider.get());
    // This runs after construction because it sets a field on the finished object; calling
    // newInstance directly skips it.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static EditProfileViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new EditProfileViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static EditProfileViewModel newInstance(MainRepository repository) {
    return new EditProfileViewModel(repository);
  }
}
