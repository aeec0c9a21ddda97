/*
 * Produces TomesOfTheSeriesViewModel objects: get calls newInstance with a MainRepository, then
 * sets the Session field inherited from the base view model, and create bundles the two providers
 * into a factory.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class TomesOfTheSeriesViewModel_Factory implements Factory<TomesOfTheSeriesViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public TomesOfTheSeriesViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public TomesOfTheSeriesViewModel get() {
    TomesOfTheSeriesViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction because the session is a field on the built instance; calling
    // newInstance alone would return a view model with this step skipped.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static TomesOfTheSeriesViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new TomesOfTheSeriesViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static TomesOfTheSeriesViewModel newInstance(MainRepository repository) {
    return new TomesOfTheSeriesViewModel(repository);
  }
}
