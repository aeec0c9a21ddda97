/*
 * Supplies a CountryOfResidencyUtils built from an Android Context. Each call creates a new
 * instance, so any sharing depends on the caller caching the result.
 */
package fr.torrolix.izneo.di.my_account;

import android.content.Context;

import dagger.Provides;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

@dagger.Module
class MyAccountModule {

    @Provides
    CountryOfResidencyUtils countriesOfResidency(Context context) {
        return new CountryOfResidencyUtils(context);
    }
}
