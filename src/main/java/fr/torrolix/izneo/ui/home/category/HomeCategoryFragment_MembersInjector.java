/*
 * Fills the viewModel field of a HomeCategoryFragment: injectMembers fetches one view model from
 * the provider and hands it to the static injectViewModel, which can also be called on its own
 * with a ready value.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCategoryFragment_MembersInjector implements MembersInjector<HomeCategoryFragment> {
  private final Provider<CategoryFragmentViewModel> viewModelProvider;

  public HomeCategoryFragment_MembersInjector(
      Provider<CategoryFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeCategoryFragment> create(
      Provider<CategoryFragmentViewModel> viewModelProvider) {
    return new HomeCategoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HomeCategoryFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HomeCategoryFragment instance,
      CategoryFragmentViewModel viewModel) {
    // This is a direct field write, so the field cannot be private, and the fragment sees null if
    // it reads viewModel before injection has run.
    instance.viewModel = viewModel;
  }
}
