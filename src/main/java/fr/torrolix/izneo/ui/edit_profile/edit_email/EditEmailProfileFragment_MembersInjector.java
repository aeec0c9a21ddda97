/*
 * Sets the editEmailProfileViewModel field of an EditEmailProfileFragment from a javax.inject
 * Provider. create() and the constructor only store the provider, and nothing is read from it
 * until injectMembers runs.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEmailProfileFragment_MembersInjector implements MembersInjector<EditEmailProfileFragment> {
  private final Provider<EditEmailProfileViewModel> editEmailProfileViewModelProvider;

  public EditEmailProfileFragment_MembersInjector(
      Provider<EditEmailProfileViewModel> editEmailProfileViewModelProvider) {
    this.editEmailProfileViewModelProvider = editEmailProfileViewModelProvider;
  }

  public static MembersInjector<EditEmailProfileFragment> create(
      Provider<EditEmailProfileViewModel> editEmailProfileViewModelProvider) {
    return new EditEmailProfileFragment_MembersInjector(editEmailProfileViewModelProvider);
  }

  @Override
  public void injectMembers(EditEmailProfileFragment instance) {
    // There is one provider read per call. Whether repeated calls see the same view model depends
    // on how that provider is bound, not on this class.
    injectEditEmailProfileViewModel(instance, editEmailProfileViewModelProvider.get());
  }

  public static void injectEditEmailProfileViewModel(EditEmailProfileFragment instance,
      EditEmailProfileViewModel editEmailProfileViewModel) {
    instance.editEmailProfileViewModel = editEmailProfileViewModel;
  }
}
