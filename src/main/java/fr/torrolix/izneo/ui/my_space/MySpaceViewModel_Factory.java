/*
 * Builds a MySpaceViewModel in two steps: the repository is passed to the constructor, then the
 * session is set through BaseViewModel_MembersInjector. get() runs both steps with fresh values
 * from the two providers. create and newInstance are static entry points that let wiring code
 * build the factory or the bare view model.
 */
package fr.torrolix.izneo.ui.my_space;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class MySpaceViewModel_Factory implements Factory<MySpaceViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public MySpaceViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public MySpaceViewModel get() {
    // newInstance makes a new view model on every get() call.
    MySpaceViewModel instance = newInstance(repositoryProvider.get());
    // The session is set after construction, so the MySpaceViewModel constructor does not see it
    // yet.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static MySpaceViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new MySpaceViewModel_Factory(repositoryProvider, mSessionProvider);
  }

  public static MySpaceViewModel newInstance(MainRepository repository) {
    return new MySpaceViewModel(repository);
  }
}
