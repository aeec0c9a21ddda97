/*
 * Gives a DeleteUserFragment its DeleteUserViewModel by reading one javax.inject Provider and
 * assigning the result to the fragment's deleteUserViewModel field.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteUserFragment_MembersInjector implements MembersInjector<DeleteUserFragment> {
  private final Provider<DeleteUserViewModel> deleteUserViewModelProvider;

  public DeleteUserFragment_MembersInjector(
      Provider<DeleteUserViewModel> deleteUserViewModelProvider) {
    this.deleteUserViewModelProvider = deleteUserViewModelProvider;
  }

  public static MembersInjector<DeleteUserFragment> create(
      Provider<DeleteUserViewModel> deleteUserViewModelProvider) {
    return new DeleteUserFragment_MembersInjector(deleteUserViewModelProvider);
  }

  @Override
  public void injectMembers(DeleteUserFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces the field
    // with the provider's second result.
    injectDeleteUserViewModel(instance, deleteUserViewModelProvider.get());
  }

  /**
   * Static so the field can be set from a view model already in hand, without going through a
   * Provider.
   */
  public static void injectDeleteUserViewModel(DeleteUserFragment instance,
      DeleteUserViewModel deleteUserViewModel) {
    instance.deleteUserViewModel = deleteUserViewModel;
  }
}
