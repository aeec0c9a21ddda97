/*
 * Sets a MyAlbumsFragment's view model field as a Dagger MembersInjector: create wraps the
 * provider, and injectMembers asks it for a view model on each call and passes it to the static
 * injectViewModel.
 */
package fr.torrolix.izneo.ui.my_albums;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAlbumsFragment_MembersInjector implements MembersInjector<MyAlbumsFragment> {
  private final Provider<MyAlbumsViewModel> viewModelProvider;

  public MyAlbumsFragment_MembersInjector(Provider<MyAlbumsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyAlbumsFragment> create(
      Provider<MyAlbumsViewModel> viewModelProvider) {
    return new MyAlbumsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyAlbumsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MyAlbumsFragment instance, MyAlbumsViewModel viewModel) {
    // Assigns the field directly, so it must be visible from this package.
    instance.viewModel = viewModel;
  }
}
