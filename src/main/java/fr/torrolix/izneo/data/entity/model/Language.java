/*
 * Maps a supported language to its display string, flag drawable, language code and country, and
 * can look one up from a code string or a Locale; FRENCH is the only constant.
 */
package fr.torrolix.izneo.data.entity.model;

import fr.torrolix.izneo.data.R;

import java.util.Locale;

public enum Language {

    FRENCH(R.string.french_language, R.drawable.flag_fr, "FR", "FR");

    private final int mName;
    private final int mFlagDrawable;
    private final String mCode;
    private final String mCountry;

    /**
     * Uses a case-insensitive substring match: "fr_FR" and "FR" both give FRENCH, and a string
     * containing no known code gives null.
     */
    public static Language fromCodeString(String code) {
        for (Language language : values()) {
            if (code.toLowerCase().contains(language.mCode.toLowerCase())) {
                return language;
            }
        }
        return null;
    }

    /**
     * Matches against Locale.toString, such as "fr_FR", in the same way; other locales give null.
     */
    public static Language fromLocale(Locale locale) {
        for (Language language : values()) {
            if (locale.toString().toLowerCase().contains(language.mCode.toLowerCase())) {
                return language;
            }
        }
        return null;
    }

    Language(int name, int flagDrawable, String code, String country) {
        mName = name;
        mFlagDrawable = flagDrawable;
        mCode = code;
        mCountry = country;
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

    /**
     * For FRENCH this builds Locale("fr", "FR").
     */
    public Locale createLocale() {
        return new Locale(mCode.toLowerCase(), mCountry);
    }


}
