package fr.torrolix.izneo.data.helper;

import android.content.Context;
import android.content.res.Resources;

import fr.torrolix.izneo.data.R;

import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;

public class CountryOfResidencyUtils {

    private final String[] mCountriesArray;

    private final HashMap<String, String> mapIsos;
    private final HashMap<String, String> mapCountries;

    /**
     * Each resource entry must be "name;code". An entry without ';' throws
     * ArrayIndexOutOfBoundsException.
     */
    public CountryOfResidencyUtils(Context pContext) {
        Resources resources = pContext.getResources();
        String[] countriesTab = resources.getStringArray(R.array.residency_countries);
        mCountriesArray = new String[countriesTab.length];

        mapIsos = new HashMap<>(countriesTab.length);
        mapCountries = new HashMap<>(countriesTab.length);

        for (int i = 0; i < countriesTab.length; i++) {
            String country = countriesTab[i];
            String[] actualCountry = country.split(";");

            mCountriesArray[i] = actualCountry[0];
            // mapCountries maps name to code and mapIsos maps code to name. Sorting the array
            // below does not affect either map.
            mapCountries.put(actualCountry[0], actualCountry[1]);
            mapIsos.put(actualCountry[1], actualCountry[0]);
        }

        switchLanguage(0, 0);
        switchLanguage(1, 1);
        // Sort the countries, leaving the first two and the last entry in place
        Arrays.sort(mCountriesArray, 2, mCountriesArray.length - 1, Collator.getInstance());
    }

    private void switchLanguage(int i, int j) {
        String temp = mCountriesArray[j];
        mCountriesArray[j] = mCountriesArray[i];
        mCountriesArray[i] = temp;
    }

    /**
     * An unknown code gives a null name, matches nothing, and returns index 0.
     */
    public int getIndex(String pCountryCode) {
        String actualCountry = getCountryName(pCountryCode);

        for (int i = 0; i < mCountriesArray.length; i++) {
            if (mCountriesArray[i].equalsIgnoreCase(actualCountry)) {
                return i;
            }
        }
        return 0;
    }

    public String getCountryCode(String pCountry) {
        return mapCountries.get(pCountry);
    }

    /**
     * Takes a country code and returns its name, or null if the code is unknown.
     */
    public String getCountryName(String pCountryName) {
        return mapIsos.get(pCountryName);
    }

    /**
     * Returns the internal array itself, so changes made by callers affect getIndex.
     */
    public String[] getCountriesArray() {
        return mCountriesArray;
    }
}
