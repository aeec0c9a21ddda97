/*
 * Builds ListCategoryFragmentViewModel instances for Dagger. get asks repositoryProvider for a
 * MainRepository and passes it to the constructor through newInstance. It then writes a Session
 * from mSessionProvider into the inherited session field through BaseViewModel_MembersInjector,
 * and only after that returns the instance.
 */
package fr.torrolix.izneo.ui.list.category;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListCategoryFragmentViewModel_Factory implements Factory<ListCategoryFragmentViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public ListCategoryFragmentViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public ListCategoryFragmentViewModel get() {
    ListCategoryFragmentViewModel instance = newInstance(repositoryProvider.get());
    // The session can only be set once the object exists, so this step must follow construction.
    // Each get call asks both providers again, so whether two view models share a Session depends
    // on how that provider is bound.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static ListCategoryFragmentViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Session> mSessionProvider) {
    return new ListCategoryFragmentViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  // Takes the repository directly and skips session injection, so a caller using this alone gets
  // an instance whose session is unset.
  public static ListCategoryFragmentViewModel newInstance(MainRepository repository) {
    return new ListCategoryFragmentViewModel(repository);
  }
}
