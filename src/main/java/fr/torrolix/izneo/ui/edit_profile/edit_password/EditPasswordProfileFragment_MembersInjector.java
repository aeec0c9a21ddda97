/*
 * Hands an EditPasswordProfileFragment its EditPasswordProfileViewModel, stored in the field
 * mEditPasswordProfileViewModel, by reading a javax.inject Provider at injection time.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasswordProfileFragment_MembersInjector implements MembersInjector<EditPasswordProfileFragment> {
  private final Provider<EditPasswordProfileViewModel> mEditPasswordProfileViewModelProvider;

  public EditPasswordProfileFragment_MembersInjector(
      Provider<EditPasswordProfileViewModel> mEditPasswordProfileViewModelProvider) {
    this.mEditPasswordProfileViewModelProvider = mEditPasswordProfileViewModelProvider;
  }

  public static MembersInjector<EditPasswordProfileFragment> create(
      Provider<EditPasswordProfileViewModel> mEditPasswordProfileViewModelProvider) {
    return new EditPasswordProfileFragment_MembersInjector(mEditPasswordProfileViewModelProvider);
  }

  @Override
  public void injectMembers(EditPasswordProfileFragment instance) {
    // The provider is read once per call and the result is written directly, so calling this again
    // on the same fragment swaps in the provider's next result.
    injectMEditPasswordProfileViewModel(instance, mEditPasswordProfileViewModelProvider.get());
  }

  /**
   * Public and static so this one field can be set with a known view model, with no injector or
   * Provider involved.
   */
  public static void injectMEditPasswordProfileViewModel(EditPasswordProfileFragment instance,
      EditPasswordProfileViewModel mEditPasswordProfileViewModel) {
    instance.mEditPasswordProfileViewModel = mEditPasswordProfileViewModel;
  }
}
