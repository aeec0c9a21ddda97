/*
 * Dagger factory that builds ShelfSelectionManagerOld from an ApiServiceV8 obtained through a
 * Provider. Dagger calls create once to make the factory, and each get call resolves the provider
 * and then constructs a new manager instance.
 */
package fr.torrolix.izneo.data.repository;

import dagger.internal.Factory;

import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8;

import javax.inject.Provider;

public final class ShelfSelectionManagerOld_Factory
		implements Factory<ShelfSelectionManagerOld>
{
	private final Provider<ApiServiceV8> mApiServiceV8Provider;

	public ShelfSelectionManagerOld_Factory(Provider<ApiServiceV8> mApiServiceV8Provider)
	{
		this.mApiServiceV8Provider = mApiServiceV8Provider;
	}

	@Override
	public ShelfSelectionManagerOld get() {
		return newInstance(mApiServiceV8Provider.get());
	}

	public static ShelfSelectionManagerOld_Factory create(Provider<ApiServiceV8> apiServiceV8Provider) {
		return new ShelfSelectionManagerOld_Factory(apiServiceV8Provider);
	}

	public static ShelfSelectionManagerOld newInstance(ApiServiceV8 apiServiceV8) {
		return new ShelfSelectionManagerOld(apiServiceV8);
	}
}
