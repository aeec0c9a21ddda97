/*
 * Dagger module with a single provider that builds a new CountryOfResidencyUtils from the Context
 * it receives.
 */
package fr.torrolix.izneo.di.register;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

@Module
class RegisterModule {

    @Provides
    CountryOfResidencyUtils countriesOfResidency(Context context) {
        return new CountryOfResidencyUtils(context);
    }
}
