/*
 * Gives a MyAccountFragment its view model, contact-us sender and country-of-residency helper.
 * create stores three providers; injectMembers fetches one value from each and passes it to the
 * matching static setter. Each setter writes straight into a field of the fragment, so those
 * fields must stay reachable from this package.
 */
package fr.torrolix.izneo.ui.my_account;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.helper.ContactUsSender;
import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountViewModel> viewModelProvider;

  private final Provider<ContactUsSender> mContactUsSenderProvider;

  private final Provider<CountryOfResidencyUtils> mCountryOfResidencyUtilsProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountViewModel> viewModelProvider,
      Provider<ContactUsSender> mContactUsSenderProvider,
      Provider<CountryOfResidencyUtils> mCountryOfResidencyUtilsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mContactUsSenderProvider = mContactUsSenderProvider;
    this.mCountryOfResidencyUtilsProvider = mCountryOfResidencyUtilsProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<MyAccountViewModel> viewModelProvider,
      Provider<ContactUsSender> mContactUsSenderProvider,
      Provider<CountryOfResidencyUtils> mCountryOfResidencyUtilsProvider) {
    return new MyAccountFragment_MembersInjector(viewModelProvider, mContactUsSenderProvider, mCountryOfResidencyUtilsProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // The three assignments do not depend on each other. The order only decides which provider is
    // asked first. If a later provider throws, the fields set before it stay set and the rest stay
    // unset.
    injectViewModel(instance, viewModelProvider.get());
    injectMContactUsSender(instance, mContactUsSenderProvider.get());
    injectMCountryOfResidencyUtils(instance, mCountryOfResidencyUtilsProvider.get());
  }

  /**
   * Can be called on its own, for example to place a test view model on the fragment without going
   * through the providers.
   */
  public static void injectViewModel(MyAccountFragment instance, MyAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMContactUsSender(MyAccountFragment instance,
      ContactUsSender mContactUsSender) {
    instance.mContactUsSender = mContactUsSender;
  }

  public static void injectMCountryOfResidencyUtils(MyAccountFragment instance,
      CountryOfResidencyUtils mCountryOfResidencyUtils) {
    instance.mCountryOfResidencyUtils = mCountryOfResidencyUtils;
  }
}
