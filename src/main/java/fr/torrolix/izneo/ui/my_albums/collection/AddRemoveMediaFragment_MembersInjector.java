/*
 * Gives an AddRemoveMediaFragment its AddRemoveMediaViewModel. injectMembers asks the stored
 * provider for a value on every call and hands it to injectViewModel, which writes the fragment's
 * field directly. Calling it twice replaces the first view model with a second one.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoveMediaFragment_MembersInjector implements MembersInjector<AddRemoveMediaFragment> {
  private final Provider<AddRemoveMediaViewModel> viewModelProvider;

  public AddRemoveMediaFragment_MembersInjector(
      Provider<AddRemoveMediaViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddRemoveMediaFragment> create(
      Provider<AddRemoveMediaViewModel> viewModelProvider) {
    return new AddRemoveMediaFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddRemoveMediaFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddRemoveMediaFragment instance,
      AddRemoveMediaViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
