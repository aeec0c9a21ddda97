/*
 * Gives a DeletionDialog its DeletionDialogViewModel. injectMembers asks the stored provider for a
 * value and passes it to injectViewModel, which assigns the dialog's field directly, so that field
 * must stay visible in this package.
 */
package fr.torrolix.izneo.ui.my_albums.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletionDialog_MembersInjector implements MembersInjector<DeletionDialog> {
  private final Provider<DeletionDialogViewModel> viewModelProvider;

  public DeletionDialog_MembersInjector(Provider<DeletionDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeletionDialog> create(
      Provider<DeletionDialogViewModel> viewModelProvider) {
    return new DeletionDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DeletionDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DeletionDialog instance, DeletionDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
