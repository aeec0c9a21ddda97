/*
 * Gives the forgot-password fragment its view model. injectMembers pulls one view model from the
 * provider per call and routes it through the static injectViewModel. That method assigns the
 * fragment's viewModel field directly.
 */
package fr.torrolix.izneo.ui.forgot_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    return new ForgotPasswordFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A plain field write that can be called without a provider; a repeated call replaces the
   * earlier view model.
   */
  public static void injectViewModel(ForgotPasswordFragment instance,
      ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
