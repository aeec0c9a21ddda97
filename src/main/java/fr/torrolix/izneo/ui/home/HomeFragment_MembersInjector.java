/*
 * Gives the home fragment its view model. injectMembers draws one from the provider per call and
 * passes it to the static injectViewModel, which assigns the field.
 */
package fr.torrolix.izneo.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentViewModel> viewModelProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentViewModel> viewModelProvider) {
    return new HomeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct field write, usable without a provider; calling it twice keeps only the last view
   * model.
   */
  public static void injectViewModel(HomeFragment instance, HomeFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
