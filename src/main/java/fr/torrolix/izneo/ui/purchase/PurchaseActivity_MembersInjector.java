/*
 * Fills the viewModel and eventsManager fields of a PurchaseActivity that was created elsewhere.
 * injectMembers asks each provider for a value and hands it to the matching static setter. The
 * setters can also be called alone to set just one field.
 */
package fr.torrolix.izneo.ui.purchase;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.event_bus.EventsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<PurchaseActivityViewModel> viewModelProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public PurchaseActivity_MembersInjector(Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new PurchaseActivity_MembersInjector(viewModelProvider, eventsManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // A fresh provider call happens on each injection, so whether activities share one view model
    // depends only on how that provider is bound.
    injectViewModel(instance, viewModelProvider.get());
    injectEventsManager(instance, eventsManagerProvider.get());
  }

  public static void injectViewModel(PurchaseActivity instance,
      PurchaseActivityViewModel viewModel) {
    // This writes the field directly, which compiles only while viewModel stays non-private and
    // reachable from this package; the same holds for eventsManager below.
    instance.viewModel = viewModel;
  }

  public static void injectEventsManager(PurchaseActivity instance, EventsManager eventsManager) {
    instance.eventsManager = eventsManager;
  }
}
