/*
 * Builds an AvailableAlbumsInMySubsViewModel in two steps: the repository is passed to the
 * constructor, then the session is set through BaseViewModel_MembersInjector. get() runs both
 * steps with fresh values from the two providers. create and newInstance are static entry points
 * that let wiring code build the factory or the bare view model.
 */
package fr.torrolix.izneo.ui.my_subscription.available_albums;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class AvailableAlbumsInMySubsViewModel_Factory implements Factory<AvailableAlbumsInMySubsViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public AvailableAlbumsInMySubsViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public AvailableAlbumsInMySubsViewModel get() {
    // newInstance makes a new view model on every get() call.
    AvailableAlbumsInMySubsViewModel instance = newInstance(repositoryProvider.get());
    // The session is set only after construction, so the AvailableAlbumsInMySubsViewModel
    // constructor cannot use it.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static AvailableAlbumsInMySubsViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new AvailableAlbumsInMySubsViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static AvailableAlbumsInMySubsViewModel newInstance(MainRepository repository) {
    return new AvailableAlbumsInMySubsViewModel(repository);
  }
}
