/*
 * Assigns the three injected fields of HomeCategoryFragmentViewModel. Component code calls the
 * static inject methods directly with values it has already fetched. An instance built by create
 * instead holds one Provider per field, and injectMembers asks each provider for a value at call
 * time and assigns it. The setters write package-private fields, so this class must share the view
 * model's package.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.manager.ShelfSelectionManager;
import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCategoryFragmentViewModel_MembersInjector implements MembersInjector<HomeCategoryFragmentViewModel> {
  private final Provider<Session> mSessionProvider;

  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  private final Provider<ShelfSelectionManager> mShelfSelectionManagerProvider;

  // Providers are stored, not called; get runs only inside injectMembers, so each injection asks
  // them again.
  public HomeCategoryFragmentViewModel_MembersInjector(Provider<Session> mSessionProvider,
      Provider<ApiServiceV8> mApiServiceV8Provider,
      Provider<ShelfSelectionManager> mShelfSelectionManagerProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mApiServiceV8Provider = mApiServiceV8Provider;
    this.mShelfSelectionManagerProvider = mShelfSelectionManagerProvider;
  }

  public static MembersInjector<HomeCategoryFragmentViewModel> create(
      Provider<Session> mSessionProvider, Provider<ApiServiceV8> mApiServiceV8Provider,
      Provider<ShelfSelectionManager> mShelfSelectionManagerProvider) {
    return new HomeCategoryFragmentViewModel_MembersInjector(mSessionProvider, mApiServiceV8Provider, mShelfSelectionManagerProvider);
  }

  @Override
  public void injectMembers(HomeCategoryFragmentViewModel instance) {
    // Fields are assigned in the order session, API service, selection manager, with no null
    // checks here.
    injectMSession(instance, mSessionProvider.get());
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    injectMShelfSelectionManager(instance, mShelfSelectionManagerProvider.get());
  }

  // Static, so callers can set one field without a MembersInjector instance.
  public static void injectMSession(HomeCategoryFragmentViewModel instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMApiServiceV8(HomeCategoryFragmentViewModel instance,
      ApiServiceV8 mApiServiceV8) {
    instance.mApiServiceV8 = mApiServiceV8;
  }

  public static void injectMShelfSelectionManager(HomeCategoryFragmentViewModel instance,
      ShelfSelectionManager mShelfSelectionManager) {
    instance.mShelfSelectionManager = mShelfSelectionManager;
  }
}
