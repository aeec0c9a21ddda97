/*
 * Gives ListCategoryFragment its view model by assigning the fragment's viewModel field directly,
 * so that field must be visible within this package.
 */
package fr.torrolix.izneo.ui.list.category;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListCategoryFragment_MembersInjector implements MembersInjector<ListCategoryFragment> {
  private final Provider<ListCategoryFragmentViewModel> viewModelProvider;

  public ListCategoryFragment_MembersInjector(
      Provider<ListCategoryFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ListCategoryFragment> create(
      Provider<ListCategoryFragmentViewModel> viewModelProvider) {
    return new ListCategoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ListCategoryFragment instance) {
    // Each call fetches from the provider anew, so one fragment instance re-injected gets whatever
    // the provider returns at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  // Static so other injectors can reuse the single assignment without holding an instance of this
  // class.
  public static void injectViewModel(ListCategoryFragment instance,
      ListCategoryFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
