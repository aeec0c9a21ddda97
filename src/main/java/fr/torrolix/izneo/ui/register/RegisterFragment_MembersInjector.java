/*
 * Dagger members injector for RegisterFragment: it holds a Provider of RegisterViewModel, and
 * injectMembers passes one instance from it to the static injectViewModel, which assigns the
 * fragment's viewModel field.
 */
package fr.torrolix.izneo.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterViewModel> viewModelProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterViewModel> viewModelProvider) {
    return new RegisterFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // RegisterFragment's onCreate reaches this through DaggerRegisterComponent.inject, and a new
    // get() runs on every call.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterFragment instance, RegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
