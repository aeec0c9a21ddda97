/*
 * Gives the genre-filters activity its view model. injectMembers fetches one from the provider per
 * call and hands it to the static injectViewModel. That method assigns the activity's viewModel
 * field directly.
 */
package fr.torrolix.izneo.ui.genres_filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenreFiltersActivity_MembersInjector implements MembersInjector<GenreFiltersActivity> {
  private final Provider<GenreFiltersActivityViewModel> viewModelProvider;

  public GenreFiltersActivity_MembersInjector(
      Provider<GenreFiltersActivityViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GenreFiltersActivity> create(
      Provider<GenreFiltersActivityViewModel> viewModelProvider) {
    return new GenreFiltersActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GenreFiltersActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Callable without any provider; a second call overwrites the view model set by the first.
   */
  public static void injectViewModel(GenreFiltersActivity instance,
      GenreFiltersActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
