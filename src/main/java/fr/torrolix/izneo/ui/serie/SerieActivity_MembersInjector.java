/*
 * Fills the injectable fields of a SerieActivity from three providers: a purchase view model and
 * an events manager are set through the purchase activity's injector helpers, and a series view
 * model is set directly. Each provider is asked for a value on every injectMembers call, so the
 * providers alone decide whether instances are shared.
 */
package fr.torrolix.izneo.ui.serie;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SerieActivity_MembersInjector implements MembersInjector<SerieActivity> {
  private final Provider<PurchaseActivityViewModel> viewModelProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<SerieViewModel> serieViewModelProvider;

  public SerieActivity_MembersInjector(Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<SerieViewModel> serieViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.serieViewModelProvider = serieViewModelProvider;
  }

  public static MembersInjector<SerieActivity> create(
      Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<SerieViewModel> serieViewModelProvider) {
    return new SerieActivity_MembersInjector(viewModelProvider, eventsManagerProvider, serieViewModelProvider);
  }

  @Override
  public void injectMembers(SerieActivity instance) {
    // These calls compile with a SerieActivity, so the purchase helpers accept it; they fill the
    // fields it shares with the purchase screen before its own field is set.
    PurchaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    PurchaseActivity_MembersInjector.injectEventsManager(instance, eventsManagerProvider.get());
    injectSerieViewModel(instance, serieViewModelProvider.get());
  }

  public static void injectSerieViewModel(SerieActivity instance,
      SerieViewModel serieViewModel) {
    // Plain field write with no null check.
    instance.serieViewModel = serieViewModel;
  }
}
