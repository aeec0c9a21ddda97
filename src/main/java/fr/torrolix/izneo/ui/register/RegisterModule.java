/*
 * Tells Dagger how to build CountryOfResidencyUtils from an Android Context, creating a new
 * instance on each call.
 */
package fr.torrolix.izneo.ui.register;

import android.content.Context;

import dagger.Provides;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;

@dagger.Module
class RegisterModule {
	@Provides
	CountryOfResidencyUtils countriesOfResidency(Context context) {
		return new CountryOfResidencyUtils(context);
	}
}
