/*
 * Dagger members injector for LoginFragment: it keeps a Provider of LoginViewModel and, on each
 * injectMembers call, takes one instance from it and hands it to the static injectViewModel, which
 * stores it in the fragment's viewModel field.
 */
package fr.torrolix.izneo.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginViewModel> viewModelProvider;

  public LoginFragment_MembersInjector(Provider<LoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginViewModel> viewModelProvider) {
    return new LoginFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A new get() runs for every injected fragment; whether fragments share one view model depends
    // on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LoginFragment instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
