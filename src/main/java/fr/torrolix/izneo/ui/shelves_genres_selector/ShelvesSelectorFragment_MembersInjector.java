/*
 * Supplies a ShelvesSelectorFragment with its one view model field from a Dagger provider, asking
 * the provider once per injectMembers call. The static injectViewModel does the same direct field
 * write for a value obtained elsewhere.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelvesSelectorFragment_MembersInjector implements MembersInjector<ShelvesSelectorFragment> {
  private final Provider<ShelvesSelectorViewModel> viewModelProvider;

  public ShelvesSelectorFragment_MembersInjector(
      Provider<ShelvesSelectorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShelvesSelectorFragment> create(
      Provider<ShelvesSelectorViewModel> viewModelProvider) {
    return new ShelvesSelectorFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShelvesSelectorFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ShelvesSelectorFragment instance,
      ShelvesSelectorViewModel viewModel) {
    // A plain field assignment, so the fragment's field must stay reachable from this package.
    instance.viewModel = viewModel;
  }
}
