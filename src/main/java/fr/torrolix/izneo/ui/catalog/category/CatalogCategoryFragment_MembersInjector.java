/*
 * Sets the viewModel field of a CatalogCategoryFragment. injectMembers pulls one view model from
 * the provider per call and passes it to the static injectViewModel, which can also be called
 * directly with an existing view model.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogCategoryFragment_MembersInjector implements MembersInjector<CatalogCategoryFragment> {
  private final Provider<CatalogCategoryFragmentViewModel> viewModelProvider;

  public CatalogCategoryFragment_MembersInjector(
      Provider<CatalogCategoryFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CatalogCategoryFragment> create(
      Provider<CatalogCategoryFragmentViewModel> viewModelProvider) {
    return new CatalogCategoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CatalogCategoryFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CatalogCategoryFragment instance,
      CatalogCategoryFragmentViewModel viewModel) {
    // A direct field assignment, so the fragment's viewModel field must be reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
