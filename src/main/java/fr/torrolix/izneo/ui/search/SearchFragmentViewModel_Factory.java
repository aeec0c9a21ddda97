/*
 * Builds SearchFragmentViewModel objects. get passes a MainRepository from its provider to the
 * constructor, then sets a Session from the other provider through the shared BaseViewModel
 * injector, returning a new instance on every call.
 */
package fr.torrolix.izneo.ui.search;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragmentViewModel_Factory implements Factory<SearchFragmentViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public SearchFragmentViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public SearchFragmentViewModel get() {
    // The order matters here: the session is a field set on the finished object, so the object is
    // built before injectMSession can write to it.
    SearchFragmentViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  // This only keeps the providers; neither is called until get runs, once for each view model
  // built.
  public static SearchFragmentViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new SearchFragmentViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static SearchFragmentViewModel newInstance(MainRepository repository) {
    return new SearchFragmentViewModel(repository);
  }
}
