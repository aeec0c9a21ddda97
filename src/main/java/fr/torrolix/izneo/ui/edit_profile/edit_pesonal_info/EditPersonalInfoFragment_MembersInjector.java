/*
 * Hands the edit-personal-info fragment its view model. injectMembers asks the provider for one
 * view model per call and passes it to the static injectMEditPersonalInfoViewModel. That method
 * writes the field directly.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalInfoFragment_MembersInjector implements MembersInjector<EditPersonalInfoFragment> {
  /**
   * Held unevaluated, so no view model is requested until injectMembers runs.
   */
  private final Provider<EditPersonalInfoViewModel> mEditPersonalInfoViewModelProvider;

  public EditPersonalInfoFragment_MembersInjector(
      Provider<EditPersonalInfoViewModel> mEditPersonalInfoViewModelProvider) {
    this.mEditPersonalInfoViewModelProvider = mEditPersonalInfoViewModelProvider;
  }

  public static MembersInjector<EditPersonalInfoFragment> create(
      Provider<EditPersonalInfoViewModel> mEditPersonalInfoViewModelProvider) {
    return new EditPersonalInfoFragment_MembersInjector(mEditPersonalInfoViewModelProvider);
  }

  @Override
  public void injectMembers(EditPersonalInfoFragment instance) {
    injectMEditPersonalInfoViewModel(instance, mEditPersonalInfoViewModelProvider.get());
  }

  /**
   * Usable on its own when a view model is already in hand, bypassing the provider; calling it
   * again overwrites the earlier value.
   */
  public static void injectMEditPersonalInfoViewModel(EditPersonalInfoFragment instance,
      EditPersonalInfoViewModel mEditPersonalInfoViewModel) {
    instance.mEditPersonalInfoViewModel = mEditPersonalInfoViewModel;
  }
}
