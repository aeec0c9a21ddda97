/*
 * Fills the two injectable fields of an EditProfileFragment, its view model and a
 * CountryOfResidencyUtils helper, from two javax.inject Providers kept for the injector's
 * lifetime. injectMembers asks each provider once per call and writes the results into the
 * fragment, view model first. The static inject methods set one field each and can be called on
 * their own with an object already in hand.
 */
package fr.torrolix.izneo.ui.edit_profile;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfileViewModel> viewModelProvider;

  private final Provider<CountryOfResidencyUtils> mCountryOfResidencyUtilsProvider;

  public EditProfileFragment_MembersInjector(
      Provider<EditProfileViewModel> viewModelProvider,
      Provider<CountryOfResidencyUtils> mCountryOfResidencyUtilsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mCountryOfResidencyUtilsProvider = mCountryOfResidencyUtilsProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfileViewModel> viewModelProvider,
      Provider<CountryOfResidencyUtils> mCountryOfResidencyUtilsProvider) {
    return new EditProfileFragment_MembersInjector(viewModelProvider,
        mCountryOfResidencyUtilsProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Nothing is cached here, so a second injectMembers call on the same fragment overwrites both
    // fields with whatever the providers return at that time.
    injectViewModel(instance, viewModelProvider.get());
    injectMCountryOfResidencyUtils(instance, mCountryOfResidencyUtilsProvider.get());
  }

  public static void injectViewModel(EditProfileFragment instance,
      EditProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMCountryOfResidencyUtils(EditProfileFragment instance,
      CountryOfResidencyUtils mCountryOfResidencyUtils) {
    instance.mCountryOfResidencyUtils = mCountryOfResidencyUtils;
  }
}
