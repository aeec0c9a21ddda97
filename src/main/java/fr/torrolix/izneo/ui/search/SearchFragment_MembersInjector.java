/*
 * Gives a SearchFragment its SearchFragmentViewModel once the fragment exists. injectMembers
 * requests a view model from the provider and stores it through injectViewModel, which can also be
 * called directly.
 */
package fr.torrolix.izneo.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchFragmentViewModel> viewModelProvider;

  public SearchFragment_MembersInjector(Provider<SearchFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchFragmentViewModel> viewModelProvider) {
    return new SearchFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SearchFragment instance,
      SearchFragmentViewModel viewModel) {
    // The field is written directly, so viewModel must remain visible to this package.
    instance.viewModel = viewModel;
  }
}
