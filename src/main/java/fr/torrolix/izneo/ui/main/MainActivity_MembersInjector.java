/*
 * Injects the three fields MainActivity needs when Dagger calls injectMembers. A
 * PurchaseActivityViewModel and an EventsManager are written through
 * PurchaseActivity_MembersInjector's static helpers. MainActivity's own mainViewModel field is set
 * through injectMainViewModel. Each of the three providers is queried once per injectMembers call.
 */
package fr.torrolix.izneo.ui.main;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // This is the PurchaseActivityViewModel used by the PurchaseActivity helpers. It is separate
  // from the MainViewModel held in mainViewModelProvider.
  private final Provider<PurchaseActivityViewModel> viewModelProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public MainActivity_MembersInjector(Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PurchaseActivityViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new MainActivity_MembersInjector(viewModelProvider, eventsManagerProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The PurchaseActivity fields are filled first with that class's own helpers. MainActivity
    // therefore reuses those assignments instead of repeating them, and only then sets its own
    // field.
    PurchaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    PurchaseActivity_MembersInjector.injectEventsManager(instance, eventsManagerProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  // Static and writes the field directly, so mainViewModel must be visible within this package.
  public static void injectMainViewModel(MainActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
