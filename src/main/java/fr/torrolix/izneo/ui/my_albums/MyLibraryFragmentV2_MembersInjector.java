/*
 * Gives MyLibraryFragmentV2 two view models: a MyAlbumsViewModel and a CollectionSharedViewModel.
 * injectMembers takes one value from each stored provider and assigns it through the static
 * setters, which write the fragment's fields directly.
 */
package fr.torrolix.izneo.ui.my_albums;

import dagger.MembersInjector;

import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel;

import javax.inject.Provider;

public final class MyLibraryFragmentV2_MembersInjector implements MembersInjector<MyLibraryFragmentV2> {
  private final Provider<MyAlbumsViewModel> viewModelProvider;

  private final Provider<CollectionSharedViewModel> sharedViewModelProvider;

  public MyLibraryFragmentV2_MembersInjector(Provider<MyAlbumsViewModel> viewModelProvider,
      Provider<CollectionSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<MyLibraryFragmentV2> create(
      Provider<MyAlbumsViewModel> viewModelProvider,
      Provider<CollectionSharedViewModel> sharedViewModelProvider) {
    return new MyLibraryFragmentV2_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(MyLibraryFragmentV2 instance) {
    injectViewModel(instance, viewModelProvider.get());
    // This injector asks for one shared view model per call. Whether this fragment sees the same
    // instance as other screens depends entirely on how the provider is scoped.
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectViewModel(MyLibraryFragmentV2 instance, MyAlbumsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSharedViewModel(MyLibraryFragmentV2 instance,
      CollectionSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
