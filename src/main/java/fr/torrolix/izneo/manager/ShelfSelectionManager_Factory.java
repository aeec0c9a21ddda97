/*
 * Supplies ShelfSelectionManager instances for Dagger. get() pulls an ApiServiceV8 from the stored
 * provider on every call and passes it to newInstance, so each call builds a new manager rather
 * than reusing one. create() is the static way to wrap a provider.
 */
package fr.torrolix.izneo.manager;

import dagger.internal.Factory;

import fr.torrolix.izneo.http.ApiServiceV8;

import javax.inject.Provider;

public final class ShelfSelectionManager_Factory implements Factory<ShelfSelectionManager> {
  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  public ShelfSelectionManager_Factory(Provider<ApiServiceV8> mApiServiceV8Provider) {
    this.mApiServiceV8Provider = mApiServiceV8Provider;
  }

  @Override
  public ShelfSelectionManager get() {
    return newInstance(mApiServiceV8Provider.get());
  }

  public static ShelfSelectionManager_Factory create(Provider<ApiServiceV8> mApiServiceV8Provider) {
    return new ShelfSelectionManager_Factory(mApiServiceV8Provider);
  }

  public static ShelfSelectionManager newInstance(ApiServiceV8 apiServiceV8) {
    return new ShelfSelectionManager(apiServiceV8);
  }
}
