/*
 * Sets the viewModel field of a CatalogFragment from a Provider. injectMembers draws one view
 * model per call and hands it to the static injectViewModel, which callers can also use with a
 * view model they already hold.
 */
package fr.torrolix.izneo.ui.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogFragment_MembersInjector implements MembersInjector<CatalogFragment> {
  private final Provider<CatalogFragmentViewModel> viewModelProvider;

  public CatalogFragment_MembersInjector(Provider<CatalogFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CatalogFragment> create(
      Provider<CatalogFragmentViewModel> viewModelProvider) {
    return new CatalogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CatalogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CatalogFragment instance,
      CatalogFragmentViewModel viewModel) {
    // A plain field write, so viewModel must be visible within this package.
    instance.viewModel = viewModel;
  }
}
