/*
 * Module whose single provider builds a CountryOfResidencyUtils from the Context passed to it.
 */
package fr.torrolix.izneo.ui.my_account;

import android.content.Context;

import dagger.Provides;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;

@dagger.Module
class MyAccountModule {

    @Provides
    CountryOfResidencyUtils countriesOfResidency(Context context) {
        return new CountryOfResidencyUtils(context);
    }
}
