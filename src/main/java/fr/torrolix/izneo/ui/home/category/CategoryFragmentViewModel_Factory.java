/*
 * Builds CategoryFragmentViewModel instances: get() passes a repository from one provider to the
 * constructor, then sets the session field through the shared BaseViewModel injector using the
 * second provider, so every call yields a new object with both dependencies set.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryFragmentViewModel_Factory implements Factory<CategoryFragmentViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public CategoryFragmentViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public CategoryFragmentViewModel get() {
    // Constructor injection has to come first, and the session is set only after the instance
    // exists, so the session field is still unset while the constructor runs.
    CategoryFragmentViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static CategoryFragmentViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new CategoryFragmentViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static CategoryFragmentViewModel newInstance(MainRepository repository) {
    return new CategoryFragmentViewModel(repository);
  }
}
