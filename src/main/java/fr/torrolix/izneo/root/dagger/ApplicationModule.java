/*
 * Supplies the application Context given at construction, and the current Language. The Language
 * is chosen from a fixed code, falls back to FRENCH, and is saved to preferences before it is
 * returned.
 */
package fr.torrolix.izneo.root.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.model.Language;

@Module
public class ApplicationModule {

    private Context mApplicationContext;

    public ApplicationModule(Context context) {
        mApplicationContext = context;
    }

    @Provides
    @ApplicationScope
    Context appContext() {
        return mApplicationContext;
    }

    @Provides
    @ApplicationScope
    Language currentLanguage() {
        final Language language = fetchDefaultLanguage();

        // The save runs each time this method runs, so it relies on the scoped provider calling it
        // only once per component.
        PreferencesHelper.saveLanguage(appContext(), language);
        return language;
    }

    // Both candidates are currently fixed to French; FRENCH is the last fallback.
    private Language fetchDefaultLanguage() {
        final Language defaultAppLanguage = Language.fromCodeString("FR");
        final Language deviceDefaultLanguage = Language.fromCodeString("FR");
        // A null from fromCodeString is treated as an unrecognised code and falls through to the
        // next candidate.
        if (deviceDefaultLanguage != null) {
            return deviceDefaultLanguage;
        } else if (defaultAppLanguage != null) {
            return defaultAppLanguage;
        }
        return Language.FRENCH;
    }
}
