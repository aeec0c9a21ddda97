/*
 * Sets only the session field that ListCategoryFragmentViewModel inherits. injectMembers asks the
 * provider for a Session and hands the write to BaseViewModel_MembersInjector.
 */
package fr.torrolix.izneo.ui.list.category;

import dagger.MembersInjector;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListCategoryFragmentViewModel_MembersInjector implements MembersInjector<ListCategoryFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  public ListCategoryFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<ListCategoryFragmentViewModel> create(
      Provider<Session> mSessionProvider) {
    return new ListCategoryFragmentViewModel_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(ListCategoryFragmentViewModel instance) {
    // The repository arrives through the constructor, so only the session is filled here.
    BaseViewModel_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
