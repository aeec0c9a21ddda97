/*
 * Produces EditEmailProfileViewModel objects. get() asks repositoryProvider for a MainRepository
 * and builds the view model with it through newInstance. It then hands a Session from
 * mSessionProvider to BaseViewModel_MembersInjector.injectMSession before returning. Every get()
 * call reads both providers again and yields a separate instance.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class EditEmailProfileViewModel_Factory implements Factory<EditEmailProfileViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public EditEmailProfileViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public EditEmailProfileViewModel get() {
    EditEmailProfileViewModel instance = newInstance(repositoryProvider.get());
    // This must come after newInstance, since the target object has to exist first; newInstance
    // used by itself leaves out this step.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static EditEmailProfileViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new EditEmailProfileViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static EditEmailProfileViewModel newInstance(MainRepository repository) {
    return new EditEmailProfileViewModel(repository);
  }
}
