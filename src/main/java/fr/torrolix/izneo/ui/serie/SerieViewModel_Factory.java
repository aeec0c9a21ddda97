/*
 * Builds SerieViewModel instances in two steps: the constructor receives the repository and events
 * manager, then the session is written into a field the view model inherits. get repeats both
 * steps on every call, so each call yields a new view model, while newInstance alone skips the
 * session step.
 */
package fr.torrolix.izneo.ui.serie;

import dagger.internal.Factory;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SerieViewModel_Factory implements Factory<SerieViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<Session> mSessionProvider;

  public SerieViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<EventsManager> eventsManagerProvider, Provider<Session> mSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.mSessionProvider = mSessionProvider;
  }

  @Override
  public SerieViewModel get() {
    // The constructor runs before the session is injected, so any code in it sees that field still
    // unset.
    SerieViewModel instance = newInstance(repositoryProvider.get(), eventsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
    return instance;
  }

  public static SerieViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<EventsManager> eventsManagerProvider, Provider<Session> mSessionProvider) {
    return new SerieViewModel_Factory(repositoryProvider, eventsManagerProvider, mSessionProvider);
  }

  public static SerieViewModel newInstance(MainRepository repository,
      EventsManager eventsManager) {
    return new SerieViewModel(repository, eventsManager);
  }
}
