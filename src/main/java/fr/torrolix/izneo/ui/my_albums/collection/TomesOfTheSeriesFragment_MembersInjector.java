/*
 * Supplies an existing TomesOfTheSeriesFragment with its TomesOfTheSeriesViewModel: injectMembers
 * gets one from the provider and the static injectViewModel stores it in the fragment field.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TomesOfTheSeriesFragment_MembersInjector implements MembersInjector<TomesOfTheSeriesFragment> {
  private final Provider<TomesOfTheSeriesViewModel> viewModelProvider;

  public TomesOfTheSeriesFragment_MembersInjector(
      Provider<TomesOfTheSeriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TomesOfTheSeriesFragment> create(
      Provider<TomesOfTheSeriesViewModel> viewModelProvider) {
    return new TomesOfTheSeriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TomesOfTheSeriesFragment instance) {
    // A view model is requested on every call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TomesOfTheSeriesFragment instance,
      TomesOfTheSeriesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
