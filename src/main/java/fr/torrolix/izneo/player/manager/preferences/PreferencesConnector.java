/*
 * Thin wrapper over one private SharedPreferences file. Each save method opens an editor, writes
 * one key and commits with apply(), and each get method reads with a caller-supplied default.
 * String lists are flattened to a single comma-joined string on save and split back on read, so
 * the two list methods must be used as a pair for the same key.
 */
package fr.torrolix.izneo.player.manager.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A wrapper for simple interactions with vanilla SharedPreferences
 */
class PreferencesConnector {

    private static final String PREFERENCES_NAME = "fr.torrolix.izneo.player.PREFERENCES";

    private final SharedPreferences mSharedPrefs;

    public PreferencesConnector(Context context) {
        mSharedPrefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after the save already sees the new value.
        mSharedPrefs.edit().putString(key, value).apply();
    }

    public void saveStringList(String key, List<String> list) {
        // Elements are joined without escaping, so an element holding a comma comes back as
        // several: ["a,b","c"] reads back as ["a","b","c"].
        mSharedPrefs.edit().putString(key, TextUtils.join(",", list)).apply();
    }

    public void saveBoolean(String key, boolean value) {
        mSharedPrefs.edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value) {
        mSharedPrefs.edit().putInt(key, value).apply();
    }

    public void saveLong(String key, long value) {
        mSharedPrefs.edit().putLong(key, value).apply();
    }

    public void saveFloat(String key, float value) {
        mSharedPrefs.edit().putFloat(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mSharedPrefs.getString(key, defaultValue);
    }

    public ArrayList<String> getStringList(String key, String defaultValue) {
        // A stored empty string, as saved from an empty list, gives an empty list, because
        // TextUtils.split returns no elements for empty input.
        List<String> stringList = Arrays.asList(TextUtils.split(mSharedPrefs.getString(key, defaultValue), ","));
        // Copies into an ArrayList because Arrays.asList returns a fixed-size view that cannot
        // grow.
        ArrayList<String> newList = new ArrayList<>();
        for (String string : stringList) {
            newList.add(string);
        }
        return newList;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPrefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mSharedPrefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mSharedPrefs.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mSharedPrefs.getFloat(key, defaultValue);
    }

    public Map<String,?> getAll() {
        return mSharedPrefs.getAll();
    }

    public boolean hasKey(String key) {
        return mSharedPrefs.contains(key);
    }

    public void remove(String key) {
        mSharedPrefs.edit().remove(key).apply();
    }
}
