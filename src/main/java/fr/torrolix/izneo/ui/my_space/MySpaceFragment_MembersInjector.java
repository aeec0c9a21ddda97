/*
 * Gives a MySpaceFragment its view model by taking one from the provider and writing it into the
 * fragment's viewModel field.
 */
package fr.torrolix.izneo.ui.my_space;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpaceFragment_MembersInjector implements MembersInjector<MySpaceFragment> {
  private final Provider<MySpaceViewModel> viewModelProvider;

  public MySpaceFragment_MembersInjector(Provider<MySpaceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MySpaceFragment> create(
      Provider<MySpaceViewModel> viewModelProvider) {
    return new MySpaceFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MySpaceFragment instance) {
    // Asks the provider for a view model on every injection, then stores it through
    // injectViewModel.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MySpaceFragment instance, MySpaceViewModel viewModel) {
    // This writes the field directly, so viewModel must stay non-private and the fragment must
    // stay in this package.
    instance.viewModel = viewModel;
  }
}
