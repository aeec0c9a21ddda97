/*
 * Gives an AvailableAlbumsInMySubsFragment its view model by taking one from the provider and
 * writing it into the fragment's viewModel field.
 */
package fr.torrolix.izneo.ui.my_subscription.available_albums;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableAlbumsInMySubsFragment_MembersInjector implements MembersInjector<AvailableAlbumsInMySubsFragment> {
  private final Provider<AvailableAlbumsInMySubsViewModel> viewModelProvider;

  public AvailableAlbumsInMySubsFragment_MembersInjector(
      Provider<AvailableAlbumsInMySubsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AvailableAlbumsInMySubsFragment> create(
      Provider<AvailableAlbumsInMySubsViewModel> viewModelProvider) {
    return new AvailableAlbumsInMySubsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AvailableAlbumsInMySubsFragment instance) {
    // Asks the provider for a view model on every injection, then stores it through
    // injectViewModel.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AvailableAlbumsInMySubsFragment instance,
      AvailableAlbumsInMySubsViewModel viewModel) {
    // This writes the field directly, so viewModel must stay non-private and the fragment must
    // stay in this package.
    instance.viewModel = viewModel;
  }
}
