/*
 * Builds an edit-personal-info view model in two steps. newInstance runs the constructor with a
 * repository. get then sets the session through the base view model's static setter. Because the
 * session arrives only after construction, the constructor cannot rely on it.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditPersonalInfoViewModel_Factory implements Factory<EditPersonalInfoViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public EditPersonalInfoViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public EditPersonalInfoViewModel get() {
    // Both providers are queried again on every get call, and a new view model is constructed each
    // time.
    EditPersonalInfoViewModel instance = newInstance(repositoryProvider.get());
    // The only step in get that supplies the session; it must come after newInstance because it
    // needs the built instance.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static EditPersonalInfoViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new EditPersonalInfoViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static EditPersonalInfoViewModel newInstance(MainRepository repository) {
    return new EditPersonalInfoViewModel(repository);
  }
}
