/*
 * Loads a country resource array of "name;code" entries, builds name-to-code and code-to-name
 * maps, and keeps a display array of names. The display array keeps its first two entries and its
 * last entry where the resource put them, and sorts the rest with the locale's Collator. getIndex
 * finds a country's position in that sorted array from its code. With fewer than three entries the
 * sort range runs backwards (from 2 to length-1), so Arrays.sort throws.
 */
package fr.torrolix.izneo.data.helper;

import android.content.Context;
import android.content.res.Resources;

import fr.torrolix.izneo.data.R;

import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;

public class CountryOfResidencyUtils {

    private final String[] mCountriesArray;

    private final HashMap<String, String> countryNamesByCode;
    private final HashMap<String, String> countryCodesByName;

    public CountryOfResidencyUtils(Context pContext) {
        Resources resources = pContext.getResources();
        String[] countriesTab = resources.getStringArray(R.array.residency_countries);
        mCountriesArray = new String[countriesTab.length];

        countryNamesByCode = new HashMap<>(countriesTab.length);
        countryCodesByName = new HashMap<>(countriesTab.length);

        for (int i = 0; i < countriesTab.length; i++) {
            String country = countriesTab[i];
            // Each entry needs a ';' followed by a code, otherwise actualCountry[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] actualCountry = country.split(";");

            mCountriesArray[i] = actualCountry[0];
            // countryCodesByName maps name to code and countryNamesByCode maps code to name.
            // Sorting the array below does not affect either map.
            countryCodesByName.put(actualCountry[0], actualCountry[1]);
            countryNamesByCode.put(actualCountry[1], actualCountry[0]);
        }

        swapCountries(0, 0);
        swapCountries(1, 1);
        // Sort the countries, leaving the first two and the last entry in place
        Arrays.sort(mCountriesArray, 2, mCountriesArray.length - 1, Collator.getInstance());
    }

    private void swapCountries(int i, int j) {
        String temp = mCountriesArray[j];
        mCountriesArray[j] = mCountriesArray[i];
        mCountriesArray[i] = temp;
    }

    /**
     * Converts the code to a name, then compares names ignoring case. An unknown code gives a null
     * name that matches nothing, so the method returns 0, the same result as a match at the first
     * position.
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
        // The lookup is exact and case-sensitive, and an unknown name returns null.
        return countryCodesByName.get(pCountry);
    }

    public String getCountryName(String pCountryCode) {
        return countryNamesByCode.get(pCountryCode);
    }

    public String[] getCountriesArray() {
        // Returns the internal array itself, so a caller that changes it also changes what
        // getIndex scans.
        return mCountriesArray;
    }
}
