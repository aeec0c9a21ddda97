/*
 * Dagger module telling the component to build a CountryOfResidencyUtils from the Context that the
 * component supplies.
 */
package fr.torrolix.izneo.di.edit_profile;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

@Module
class EditProfileModule {

    @Provides
    CountryOfResidencyUtils countriesOfResidency(Context context) {
        return new CountryOfResidencyUtils(context);
    }

}
