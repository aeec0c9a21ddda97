/*
 * Injects a WishlistViewModel into the fragment's viewModel field. injectMembers asks the provider
 * for a value on every call. The static injectViewModel assigns a view model the caller already
 * holds, without going through a provider.
 */
package fr.torrolix.izneo.ui.wishlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishlistFragment_MembersInjector implements MembersInjector<WishlistFragment> {
  private final Provider<WishlistViewModel> viewModelProvider;

  public WishlistFragment_MembersInjector(Provider<WishlistViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WishlistFragment> create(
      Provider<WishlistViewModel> viewModelProvider) {
    return new WishlistFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WishlistFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WishlistFragment instance, WishlistViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
