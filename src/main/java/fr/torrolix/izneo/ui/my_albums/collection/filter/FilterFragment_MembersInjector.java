/*
 * Fills a FilterFragment's view model field from a Provider: create wraps the provider, and each
 * injectMembers call asks it for a value and passes that value to injectViewModel, which assigns
 * the field.
 */
package fr.torrolix.izneo.ui.my_albums.collection.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterViewModel> viewModelProvider;

  public FilterFragment_MembersInjector(Provider<FilterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FilterFragment> create(Provider<FilterViewModel> viewModelProvider) {
    return new FilterFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FilterFragment instance, FilterViewModel viewModel) {
    // Writes the field directly from this class, so the field must not be private.
    instance.viewModel = viewModel;
  }
}
