/*
 * Enumerates supported languages, each with a name string resource, a flag drawable, a language
 * code and a country. It matches code strings or locales by substring and builds a Locale.
 */
package fr.torrolix.izneo.model;

import fr.torrolix.izneo.R;

import java.util.Locale;

public enum Language {
    FRENCH(R.string.french_language, R.drawable.flag_fr, "FR", "FR");

    private int    mName;
    private int    mFlagDrawable;
    private String mCode;
    private String mCountry;


    /**
     * @param codeString the string to compare
     * @return corresponding Language or null if no matching
     */
    public static Language fromCodeString(String codeString) {
        // Case-insensitive substring match, so "fr_BE" or "FR-fr" map to FRENCH; the first
        // matching constant in declaration order wins. codeString must be non-null.
        for (Language lang : Language.values()) {
            if (codeString.toLowerCase().contains(lang.mCode.toLowerCase())) {
                return lang;
            }
        }
        return null;
    }

    /**
     * @param locale the locale to compare
     * @return corresponding Language or null if no matching
     */
    public static Language fromLocale(Locale locale) {
        for (Language lang : Language.values()) {
            // Locale.toString() gives a form like "fr_FR", and it is lowercased before the same
            // substring test, so any French locale matches.
            if (locale.toString().toLowerCase().contains(lang.mCode.toLowerCase())) {
                return lang;
            }
        }
        return null;
    }

    Language(int name, int flagDrawable, String code, String country) {
        this.mName = name;
        this.mFlagDrawable = flagDrawable;
        this.mCode = code;
        this.mCountry = country;
    }

    public int getName() {
        return mName;
    }

    public String getCode() {
        return mCode;
    }

    public String getCodeLowerCased() {
        return mCode.toLowerCase();
    }

    public String getCountry() {
        return mCountry;
    }

    public Locale createLocale() {
        // Combines the lowercased code with the country, so FRENCH gives new Locale("fr", "FR").
        return new Locale(mCode.toLowerCase(), mCountry);
    }
}
