/*
 * Supplies a GenresSelectorFragment with its view model and events manager by writing both values
 * straight into the fragment's fields. injectMembers asks each Dagger provider for one value per
 * call and assigns the view model first, then the events manager. The static inject methods do the
 * same single field write with values obtained elsewhere.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.event_bus.EventsManager;

import javax.inject.Provider;

public final class GenresSelectorFragment_MembersInjector implements MembersInjector<GenresSelectorFragment> {
  private final Provider<GenresSelectorViewModel> viewModelProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public GenresSelectorFragment_MembersInjector(Provider<GenresSelectorViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  public static MembersInjector<GenresSelectorFragment> create(
      Provider<GenresSelectorViewModel> viewModelProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new GenresSelectorFragment_MembersInjector(viewModelProvider, eventsManagerProvider);
  }

  @Override
  public void injectMembers(GenresSelectorFragment instance) {
    // Each call asks the provider again, so whether two injections share one view model depends on
    // how that provider is bound, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectEventsManager(instance, eventsManagerProvider.get());
  }

  public static void injectViewModel(GenresSelectorFragment instance,
      GenresSelectorViewModel viewModel) {
    // A direct field write, so the fragment's field has to stay non-private and non-final for this
    // class to compile.
    instance.viewModel = viewModel;
  }

  public static void injectEventsManager(GenresSelectorFragment instance,
      EventsManager eventsManager) {
    instance.eventsManager = eventsManager;
  }
}
