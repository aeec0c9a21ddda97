/*
 * Fills the injected fields of PlayerActivity from four providers. The view model and events
 * manager are assigned through the setters of PurchaseActivity_MembersInjector, so PlayerActivity
 * must be accepted where those setters expect their instance. The repository and session are
 * assigned by this class's own setters.
 */
package fr.torrolix.izneo.ui.player;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * Supplies a PurchaseActivityViewModel, the type the shared purchase setter takes.
   */
  private final Provider<PurchaseActivityViewModel> viewModelProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Session> mSessionProvider;

  public PlayerActivity_MembersInjector(
      Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<MainRepository> repositoryProvider,
      Provider<Session> mSessionProvider) {
    return new PlayerActivity_MembersInjector(
        viewModelProvider, eventsManagerProvider, repositoryProvider, mSessionProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Purchase-side fields are assigned first, then the player's own, and each provider is asked
    // once per call.
    PurchaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    PurchaseActivity_MembersInjector.injectEventsManager(instance, eventsManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * Writes the field directly, so PlayerActivity.repository must stay reachable from this package.
   */
  public static void injectRepository(
      PlayerActivity instance, MainRepository repository) {
    instance.repository = repository;
  }

  /**
   * Same direct write for the session field, with no null check on the value.
   */
  public static void injectMSession(
      PlayerActivity instance, Session mSession) {
    instance.mSession = mSession;
  }
}
