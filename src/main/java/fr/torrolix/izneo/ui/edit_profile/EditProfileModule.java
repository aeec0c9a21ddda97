/*
 * Dagger module that supplies CountryOfResidencyUtils built from the graph's Context; each call
 * creates a new object, and any reuse depends on the caller's scoping.
 */
package fr.torrolix.izneo.ui.edit_profile;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;

@Module()
class EditProfileModule {
    @Provides
    CountryOfResidencyUtils countriesOfResidency(Context context) {
        return new CountryOfResidencyUtils(context);
    }
}
