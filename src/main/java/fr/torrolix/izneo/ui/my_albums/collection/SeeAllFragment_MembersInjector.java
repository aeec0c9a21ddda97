/*
 * Gives an existing SeeAllFragment its SeeAllViewModel: injectMembers fetches one from the
 * provider and passes it to injectViewModel, which stores it in the fragment field.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeAllFragment_MembersInjector implements MembersInjector<SeeAllFragment> {
  private final Provider<SeeAllViewModel> viewModelProvider;

  public SeeAllFragment_MembersInjector(Provider<SeeAllViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SeeAllFragment> create(
      Provider<SeeAllViewModel> viewModelProvider) {
    return new SeeAllFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SeeAllFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct field write, so SeeAllFragment.viewModel cannot be private.
   */
  public static void injectViewModel(SeeAllFragment instance, SeeAllViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
