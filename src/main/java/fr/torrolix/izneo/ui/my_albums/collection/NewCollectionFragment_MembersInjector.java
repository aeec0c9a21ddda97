/*
 * Gives an existing NewCollectionFragment its NewCollectionViewModel: injectMembers gets one from
 * the provider and passes it to the static injectViewModel, which writes the fragment field.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCollectionFragment_MembersInjector implements MembersInjector<NewCollectionFragment> {
  private final Provider<NewCollectionViewModel> viewModelProvider;

  public NewCollectionFragment_MembersInjector(Provider<NewCollectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewCollectionFragment> create(
      Provider<NewCollectionViewModel> viewModelProvider) {
    return new NewCollectionFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewCollectionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The field is written directly, so viewModel in NewCollectionFragment must stay visible to this
   * package; the static form also lets a caller set a view model it already holds.
   */
  public static void injectViewModel(NewCollectionFragment instance,
      NewCollectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
