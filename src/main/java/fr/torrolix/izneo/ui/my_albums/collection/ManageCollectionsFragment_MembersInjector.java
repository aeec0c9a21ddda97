/*
 * Gives a ManageCollectionsFragment its ManageCollectionsViewModel. injectMembers takes a value
 * from the stored provider on each call and hands it to injectViewModel, which writes the
 * fragment's field directly. A second call replaces the view model set by the first.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCollectionsFragment_MembersInjector implements MembersInjector<ManageCollectionsFragment> {
  private final Provider<ManageCollectionsViewModel> viewModelProvider;

  public ManageCollectionsFragment_MembersInjector(
      Provider<ManageCollectionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ManageCollectionsFragment> create(
      Provider<ManageCollectionsViewModel> viewModelProvider) {
    return new ManageCollectionsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ManageCollectionsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ManageCollectionsFragment instance,
      ManageCollectionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
