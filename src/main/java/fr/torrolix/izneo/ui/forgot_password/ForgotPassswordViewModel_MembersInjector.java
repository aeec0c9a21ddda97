/*
 * Writes an ApiServiceV8 into ForgotPassswordViewModel's package-visible field. injectMembers
 * pulls a value from the provider on each call, while the static injectMApiServiceV8 lets a
 * component pass an instance it has already resolved straight in.
 */
package fr.torrolix.izneo.ui.forgot_password;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPassswordViewModel_MembersInjector implements MembersInjector<ForgotPassswordViewModel> {
  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  public ForgotPassswordViewModel_MembersInjector(Provider<ApiServiceV8> mApiServiceV8Provider) {
    this.mApiServiceV8Provider = mApiServiceV8Provider;
  }

  public static MembersInjector<ForgotPassswordViewModel>
      create(Provider<ApiServiceV8> mApiServiceV8Provider) {
    return new ForgotPassswordViewModel_MembersInjector(mApiServiceV8Provider);
  }

  @Override
  public void injectMembers(ForgotPassswordViewModel instance) {
    // Provider.get runs on every call, so whether instances are shared depends on how the provider
    // is scoped.
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
  }

  public static void injectMApiServiceV8(ForgotPassswordViewModel instance,
      ApiServiceV8 mApiServiceV8) {
    instance.mApiServiceV8 = mApiServiceV8;
  }
}
