/*
 * Supplies a RegisterSocialFragment with its RegisterSocialViewModel after the fragment exists.
 * injectMembers requests one view model from the provider and stores it through injectViewModel,
 * which can also be called alone.
 */
package fr.torrolix.izneo.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterSocialFragment_MembersInjector implements MembersInjector<RegisterSocialFragment> {
  private final Provider<RegisterSocialViewModel> viewModelProvider;

  public RegisterSocialFragment_MembersInjector(
      Provider<RegisterSocialViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterSocialFragment> create(
      Provider<RegisterSocialViewModel> viewModelProvider) {
    return new RegisterSocialFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterSocialFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterSocialFragment instance,
      RegisterSocialViewModel viewModel) {
    // This is a direct field write, so the fragment's viewModel field must stay visible to this
    // package.
    instance.viewModel = viewModel;
  }
}
