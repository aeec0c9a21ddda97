/*
 * Supplies CanalLoginFragment with a CanalLoginViewModel by writing the fragment's
 * canalLoginViewModel field directly, so that field must be visible within this package.
 */
package fr.torrolix.izneo.ui.login.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanalLoginFragment_MembersInjector implements MembersInjector<CanalLoginFragment> {
  private final Provider<CanalLoginViewModel> canalLoginViewModelProvider;

  public CanalLoginFragment_MembersInjector(
      Provider<CanalLoginViewModel> canalLoginViewModelProvider) {
    this.canalLoginViewModelProvider = canalLoginViewModelProvider;
  }

  public static MembersInjector<CanalLoginFragment> create(
      Provider<CanalLoginViewModel> canalLoginViewModelProvider) {
    return new CanalLoginFragment_MembersInjector(canalLoginViewModelProvider);
  }

  @Override
  public void injectMembers(CanalLoginFragment instance) {
    // The provider is queried at injection time. The fragment receives whatever instance that
    // provider yields, whether new or shared.
    injectCanalLoginViewModel(instance, canalLoginViewModelProvider.get());
  }

  // Static so the same assignment can be reused by other injectors without an instance of this
  // class.
  public static void injectCanalLoginViewModel(CanalLoginFragment instance,
      CanalLoginViewModel canalLoginViewModel) {
    instance.canalLoginViewModel = canalLoginViewModel;
  }
}
