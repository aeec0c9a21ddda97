/*
 * Creates SeeAllViewModel objects from two providers: get builds the view model around a
 * MainRepository, then stores a Session in the field it inherits from the base view model.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SeeAllViewModel_Factory implements Factory<SeeAllViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public SeeAllViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public SeeAllViewModel get() {
    // Each get call draws a repository and a session afresh and returns a new object, since
    // newInstance calls the constructor every time.
    SeeAllViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static SeeAllViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new SeeAllViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  /**
   * Returns the view model without its session; a caller using this directly must inject one
   * afterwards, as get does.
   */
  public static SeeAllViewModel newInstance(MainRepository repository) {
    return new SeeAllViewModel(repository);
  }
}
