/*
 * Sets the session field on an existing CategoryFragmentViewModel by delegating to the
 * BaseViewModel injector, taking a value from the provider on each injectMembers call.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryFragmentViewModel_MembersInjector implements MembersInjector<CategoryFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  public CategoryFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<CategoryFragmentViewModel> create(
      Provider<Session> mSessionProvider) {
    return new CategoryFragmentViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(CategoryFragmentViewModel instance) {
    // The provider is asked again on every call, so whether two instances share one Session
    // depends on how that provider is bound.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
