/*
 * Dagger module that holds the Context passed to its constructor and provides it along with the
 * current Language.
 */
package fr.torrolix.izneo.di.root;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.data.entity.model.Language;
import fr.torrolix.izneo.data.helper.PreferencesHelper;

@Module
public class ApplicationModule {

    private final Context mApplicationContext;

    public ApplicationModule(Context context) {
        mApplicationContext = context;
    }

    @Provides
    Context appContext() {
        return mApplicationContext;
    }

    @Provides
    Language currentLanguage() {
        // Without a scope annotation this runs on every Language injection. Each run builds the
        // "FR" language and writes it to preferences again.
        Language language = fetchDefaultLanguage();
        PreferencesHelper.saveLanguage(appContext(), language);
        return language;
    }

    private Language fetchDefaultLanguage() {
        return Language.fromCodeString("FR");
    }

}
