/*
 * Fills a NonSubscribedDetailFragment's viewModel and eventsManager fields. injectMembers calls
 * get on each provider once per call and assigns viewModel before eventsManager. The static inject
 * methods each set a single field directly, with no injector instance needed. Because the fields
 * are assigned from this class, they must be accessible from this package.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.event_bus.EventsManager;

import javax.inject.Provider;

public final class NonSubscribedDetailFragment_MembersInjector implements MembersInjector<NonSubscribedDetailFragment> {
  private final Provider<NonSubscribedDetailViewModel> viewModelProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public NonSubscribedDetailFragment_MembersInjector(
      Provider<NonSubscribedDetailViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  public static MembersInjector<NonSubscribedDetailFragment> create(
      Provider<NonSubscribedDetailViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new NonSubscribedDetailFragment_MembersInjector(viewModelProvider, eventsManagerProvider);
  }

  @Override
  public void injectMembers(NonSubscribedDetailFragment instance) {
    // Each call takes a fresh value from the provider, so whether two fragments share a view model
    // depends on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectEventsManager(instance, eventsManagerProvider.get());
  }

  public static void injectViewModel(NonSubscribedDetailFragment instance,
      NonSubscribedDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEventsManager(NonSubscribedDetailFragment instance,
      EventsManager eventsManager) {
    instance.eventsManager = eventsManager;
  }
}
