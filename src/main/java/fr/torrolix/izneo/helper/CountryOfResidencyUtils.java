/*
 * Loads the residency_countries string array, whose entries take the form name;code, into a name
 * list plus maps from name to code and from code to name. getIndex chains the code-to-name lookup
 * with a scan of the list to find a country's position.
 */
package fr.torrolix.izneo.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.torrolix.izneo.R;

import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;

public class CountryOfResidencyUtils {

    private         HashMap<String, String>  mapIsos;
    private         HashMap<String, String>  mapCountries;
    private final   String[]                 mCountriesArray;

    public CountryOfResidencyUtils(@NonNull Context context) {
        String[] countriesArray = context.getResources().getStringArray(R.array.residency_countries);
        mCountriesArray = new String[countriesArray.length];
        mapIsos = new HashMap<>(countriesArray.length);
        mapCountries = new HashMap<>(countriesArray.length);

        for (int i = 0 ; i < countriesArray.length ; i++){
            // An entry without a ';' has no second part, so reading countryArray[1] throws
            // ArrayIndexOutOfBoundsException; a repeated name or code lets the later entry win in
            // the map.
            String[] countryArray = countriesArray[i].split(";");

            mCountriesArray[i] = countryArray[0];
            mapCountries.put(countryArray[0], countryArray[1]);
            mapIsos.put(countryArray[1], countryArray[0]);
        }

        switchLanguage(0, 0);
        switchLanguage(1, 1);



        // The first two entries are left out of the locale collator sort and keep their resource
        // order.
        Arrays.sort(mCountriesArray, 2, mCountriesArray.length - 1, Collator.getInstance());
    }

    private void switchLanguage(final int a, final int b) {
        String tmp = mCountriesArray[b];
        mCountriesArray[b] = mCountriesArray[a];
        mCountriesArray[a] = tmp;
    }

    public int getIndex(String code) {
        String country = getCountryName(code);

        for (int i = 0; i < mCountriesArray.length; i++) {
            if (mCountriesArray[i].equalsIgnoreCase(country)) {
                return i;
            }
        }

        // An unknown or null code gives a null name, which matches no entry, so the method falls
        // back to index 0.
        return 0;
    }

    public String getCountryCode(String country) {
        return mapCountries.get(country);
    }

    public String getCountryName(String code) {
        return mapIsos.get(code);
    }

    public String[] getCountriesArray() {
        return mCountriesArray;
    }
}
