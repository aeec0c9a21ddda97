/*
 * Persists app and account state in Android SharedPreferences through static save and retrieve
 * methods, each addressing a named preferences file and a key inside it. Objects are stored as
 * JSON strings via Gson: the user, the purchased album, the shelf categories and the albums to
 * clear. Flags and the refresh timestamp are stored as primitives. Writes go through Editor.apply,
 * so a retrieve right after a save sees the new value in memory before it reaches disk. There is
 * no instance state; every call reopens its preferences file by name, and for most Boolean or Long
 * setters a null argument deletes the key so the matching getter falls back to its default.
 */
package fr.torrolix.izneo.data.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fatboyindustrial.gsonjodatime.Converters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.entity.model.Language;
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.data.entity.model.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper to handle SharedPreferences
 * Application and User preferences.
 *
 */
public class PreferencesHelper {

    /**
     * Null stands for no signed-in user; retrieveUser starts from it and returns it when nothing
     * is stored or reading fails.
     */
    public static final User DISCONNECTED_USER = null;
    /**
     * Default for string reads, so a missing JSON entry comes back as empty text rather than null.
     */
    public static final String EMPTY_STRING = "";
    /**
     * These constants pair a preferences file name with a key inside it, and several pairs use the
     * same text for both. PREFERENCES_PURCHASE is a single file holding both the purchased-album
     * JSON and the per-album purchase flags.
     */
    private static final String PREFERENCES_USER = "PREFERENCES_USER";
    private static final String VALUE_USER = "VALUE_USER";
    private static final String PREFERENCES_SHELVE_CAT = "PREFERENCES_SHELVE_CAT";
    private static final String VALUE_SHELVE_CAT = "VALUE_SHELVE_CAT";
    private static final String VALUE_SUBSCRIPTION_SWITCH = "SUBSCRIPTION_SWITCH";
    private static final String PREFERENCES_SUBSCRIPTION_SWITCH = "SUBSCRIPTION_SWITCH";
    private static final String VALUE_SUBSCRIPTION_POPUP = "SUBSCRIPTION_POPUP";
    private static final String PREFERENCES_SUBSCRIPTION_POPUP = "SUBSCRIPTION_POPUP";
    private static final String VALUE_WEBTOON_POPUP = "WEBTOON_POPUP";
    private static final String PREFERENCES_WEBTOON_POPUP = "WEBTOON_POPUP";
    private static final String IF_NEED_LOGIN = "IF_NEED_LOGIN";
    private static final String PREFERENCES_PURCHASE = "PREFERENCES_PURCHASE";
    private static final String PURCHASED_ALBUM = "PURCHASED_ALBUM";
    private static final String PREFERENCES_USER_REFRESH_TIMESTAMP = "USER_REFRESH_TIMESTAMP";
    private static final String VALUE_USER_REFRESH_TIMESTAMP = "USER_REFRESH_TIMESTAMP";
    private static final String PREFERENCES_LANGUAGE_POPUP = "PREFERENCES_LANGUAGE_POPUP";
    private static final String VALUE_LANGUAGE_POPUP = "VALUE_LANGUAGE_POPUP";
    private static final String PREFERENCES_LANGUAGE = "VALUE_LANGUAGE";
    private static final String VALUE_LANGUAGE = "VALUE_LANGUAGE";
    private static final String VALUE_MENU_DOT_DISPLAYED = "MENU_DOT_DISPLAYED";
    private static final String PREFERENCES_MENU_DOT_DISPLAYED = "MENU_DOT_DISPLAYED";
    private static final String VALUE_ONBOARDING_DISPLAYED = "ONBOARDING_DISPLAYED";
    private static final String PREFERENCES_ONBOARDING_DISPLAYED = "ONBOARDING_DISPLAYED";
    private static final String PREFERENCES_ALBUM_CLEAR = "PREFERENCES_ALBUM_CLEAR";
    private static final String VALUE_ALBUM_CLEAR = "VALUE_ALBUM_CLEAR";
    private static final String VALUE_REFRESH_LIBRARY = "REFRESH_LIBRARY";
    private static final String VALUE_REFRESH_SERIE = "REFRESH_SERIE";


    /**
     * A null context makes this a no-op. A null user is written as the JSON text "null", which
     * retrieveUser later reads back as null.
     */
    public static void saveUser(final User user, final Context context) {
        if (context == null)
            return;

        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_USER, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registers Joda-Time DateTime and LocalDate adapters; retrieveUser builds the same
        // configuration so that dates written here parse back.
        Gson gson = Converters.registerLocalDate(Converters.registerDateTime(gsonBuilder)).create();
        editor.putString(VALUE_USER, gson.toJson(user));
        editor.apply();
    }

    /**
     * Unlike the other getters, this one tolerates a null context and malformed JSON: any
     * exception is swallowed and DISCONNECTED_USER is returned.
     */
    public static User retrieveUser(final Context context) {
        User user = DISCONNECTED_USER;
        try {
            final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_USER, Context.MODE_PRIVATE);
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = Converters.registerLocalDate(Converters.registerDateTime(gsonBuilder)).create();
            String userStr = preferences.getString(VALUE_USER, EMPTY_STRING);
            // Skips parsing when nothing was saved and the default empty string came back.
            if (!TextUtils.isEmpty(userStr)) {
                user = gson.fromJson(userStr, User.class);
            }
        } catch (Exception ignored) {
        }
        return user;
    }


    /**
     * A null context makes this a no-op. The list is stored as a JSON array using a plain Gson,
     * without the Joda adapters.
     */
    public static void saveShelvesCategories(final List<ShelvesCategoryParcelable> categories, final Context context) {
        if (context == null)
            return;

        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_SHELVE_CAT, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        final Gson gson = new Gson();
        editor.putString(VALUE_SHELVE_CAT, gson.toJson(categories));
        editor.apply();
    }

    public static List<ShelvesCategoryParcelable> retrieveShelvesCategories(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_SHELVE_CAT, Context.MODE_PRIVATE);
        final Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds ShelvesCategoryParcelable
        // items rather than generic maps.
        final Type listCategoriesType = new TypeToken<List<ShelvesCategoryParcelable>>() {
        }.getType();
        List<ShelvesCategoryParcelable> shelvesCategoryList = gson.fromJson(preferences.getString(VALUE_SHELVE_CAT, EMPTY_STRING), listCategoriesType);
        // Gson returns null for empty input, so with nothing saved the caller gets a new empty
        // list instead of null.
        return shelvesCategoryList != null ? shelvesCategoryList : new ArrayList<ShelvesCategoryParcelable>();
    }

    /**
     * Returns null when nothing was saved, because Gson maps the empty default to null. A null
     * context throws.
     */
    public static AlbumInfo retrievePurchasedAlbum(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_PURCHASE, Context.MODE_PRIVATE);
        String json = preferences.getString(PURCHASED_ALBUM, EMPTY_STRING);
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = Converters.registerLocalDate(Converters.registerDateTime(gsonBuilder)).create();
        AlbumInfo album = gson.fromJson(json, AlbumInfo.class);
        return album;
    }

    /**
     * Overwrites any previously saved album, using the same Joda-enabled Gson configuration as
     * retrievePurchasedAlbum.
     */
    public static void savePurchasedAlbum(final AlbumInfo album, final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_PURCHASE, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = Converters.registerLocalDate(Converters.registerDateTime(gsonBuilder)).create();
        editor.putString(PURCHASED_ALBUM, gson.toJson(album));
        editor.apply();
    }

    /**
     * Null removes the key; retrieveSubscriptionSwitch then reports true, because its default is
     * on.
     */
    public static void saveSubscriptionSwitch(final Context context, final Boolean subscriptionSwitch) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_SUBSCRIPTION_SWITCH, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (subscriptionSwitch == null) {
            editor.remove(VALUE_SUBSCRIPTION_SWITCH);
        } else {
            editor.putBoolean(VALUE_SUBSCRIPTION_SWITCH, subscriptionSwitch);
        }
        editor.apply();
    }

    /**
     * Defaults to true, unlike the other flags here, which default to false.
     */
    public static boolean retrieveSubscriptionSwitch(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_SUBSCRIPTION_SWITCH, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_SUBSCRIPTION_SWITCH, true);
    }

    /**
     * Null removes the key, which resets the flag to the getter's default of false.
     */
    public static void saveSubscriptionPopupShown(final Context context, final Boolean popupShown) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_SUBSCRIPTION_POPUP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (popupShown == null) {
            editor.remove(VALUE_SUBSCRIPTION_POPUP);
        } else {
            editor.putBoolean(VALUE_SUBSCRIPTION_POPUP, popupShown);
        }
        editor.apply();
    }

    public static boolean retrieveSubscriptionPopupShown(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_SUBSCRIPTION_POPUP, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_SUBSCRIPTION_POPUP, false);
    }

    /**
     * Null removes the key, so retrieveWebtoonPopupShown falls back to false.
     */
    public static void saveWebtoonPopupShown(final Context context, final Boolean popupShown) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_WEBTOON_POPUP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (popupShown == null) {
            editor.remove(VALUE_WEBTOON_POPUP);
        } else {
            editor.putBoolean(VALUE_WEBTOON_POPUP, popupShown);
        }
        editor.apply();
    }

    public static boolean retrieveWebtoonPopupShown(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_WEBTOON_POPUP, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_WEBTOON_POPUP, false);
    }

    /**
     * Stores the enum as text; language must be non-null, or the toString call throws.
     */
    public static void saveLanguage(final Context context, final Language language) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_LANGUAGE, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(VALUE_LANGUAGE, language.toString());
        editor.apply();
    }

    /**
     * A null context yields FRENCH, while a valid context with nothing saved yields null, so
     * callers must handle both outcomes.
     */
    public static Language retrieveLanguage(final Context context) {

        if (context != null) {
            final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_LANGUAGE, Context.MODE_PRIVATE);
            String lang = preferences.getString(VALUE_LANGUAGE, null);
            // valueOf requires the stored text to match a Language constant name exactly;
            // otherwise it throws IllegalArgumentException.
            return lang != null ? Language.valueOf(lang) : null;
        } else {
            return Language.FRENCH;
        }
    }

    /**
     * Null removes the key, so retrieveLanguagePopupShown falls back to false.
     */
    public static void saveLanguagePopupShown(final Context context, final Boolean popupShown) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_LANGUAGE_POPUP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (popupShown == null) {
            editor.remove(VALUE_LANGUAGE_POPUP);
        } else {
            editor.putBoolean(VALUE_LANGUAGE_POPUP, popupShown);
        }
        editor.apply();
    }

    public static boolean retrieveLanguagePopupShown(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_LANGUAGE_POPUP, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_LANGUAGE_POPUP, false);
    }

    /**
     * Stores the value as a long. Null deletes it, so the next read returns 0.
     */
    public static void saveUserRefreshTimeStamp(final Context context, final Long timeStamp) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_USER_REFRESH_TIMESTAMP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (timeStamp == null) {
            editor.remove(VALUE_USER_REFRESH_TIMESTAMP);
        } else {
            editor.putLong(VALUE_USER_REFRESH_TIMESTAMP, timeStamp);
        }
        editor.apply();
    }

    /**
     * Never returns null: an absent key yields 0L, which is autoboxed to a Long.
     */
    public static Long retrieveUserRefreshTimeStamp(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_USER_REFRESH_TIMESTAMP, Context.MODE_PRIVATE);
        return preferences.getLong(VALUE_USER_REFRESH_TIMESTAMP, 0L);
    }

    /**
     * Null removes the key, so retrieveMenuDotDisplayed falls back to false.
     */
    public static void saveMenuDotDisplayed(final Context context, final Boolean menuDotDisplayed) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_MENU_DOT_DISPLAYED, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (menuDotDisplayed == null) {
            editor.remove(VALUE_MENU_DOT_DISPLAYED);
        } else {
            editor.putBoolean(VALUE_MENU_DOT_DISPLAYED, menuDotDisplayed);
        }
        editor.apply();
    }

    public static boolean retrieveMenuDotDisplayed(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_MENU_DOT_DISPLAYED, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_MENU_DOT_DISPLAYED, false);
    }

    /**
     * Null removes the key, so retrieveOnboardingDisplayed falls back to false.
     */
    public static void saveOnboardingDisplayed(final Context context, final Boolean onboardingDisplayed) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_ONBOARDING_DISPLAYED, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (onboardingDisplayed == null) {
            editor.remove(VALUE_ONBOARDING_DISPLAYED);
        } else {
            editor.putBoolean(VALUE_ONBOARDING_DISPLAYED, onboardingDisplayed);
        }
        editor.apply();
    }

    public static boolean retrieveOnboardingDisplayed(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_ONBOARDING_DISPLAYED, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_ONBOARDING_DISPLAYED, false);
    }

    /**
     * A null context makes this a no-op. The album ids are stored as one JSON array that replaces
     * the previous list.
     */
    public static void saveAlbumToClear(final List<String> albums, final Context context) {
        if (context == null)
            return;

        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_ALBUM_CLEAR, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        final Gson gson = new Gson();
        editor.putString(VALUE_ALBUM_CLEAR, gson.toJson(albums));
        editor.apply();
    }

    public static List<String> retrieveAlbumToClear(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_ALBUM_CLEAR, Context.MODE_PRIVATE);
        final Gson gson = new Gson();
        final Type albumIdListType = new TypeToken<List<String>>() {
        }.getType();
        // With nothing stored, Gson returns null and an empty list is returned instead. For
        // example, after saving ["a","b"], the same two ids come back in the same order.
        List<String> albumsToClear = gson.fromJson(preferences.getString(VALUE_ALBUM_CLEAR, EMPTY_STRING), albumIdListType);
        return albumsToClear != null ? albumsToClear : new ArrayList<String>();
    }

    /**
     * The file name and the key are both VALUE_REFRESH_LIBRARY. saveRefreshSerie and
     * retrieveRefreshSerie write and read this same entry.
     */
    public static void saveRefreshLibrary(final Context context, final Boolean refreshLibrary) {
        final SharedPreferences preferences = context.getSharedPreferences(VALUE_REFRESH_LIBRARY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (refreshLibrary == null) {
            editor.remove(VALUE_REFRESH_LIBRARY);
        } else {
            editor.putBoolean(VALUE_REFRESH_LIBRARY, refreshLibrary);
        }
        editor.apply();
    }

    public static boolean retrieveRefreshLibrary(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(VALUE_REFRESH_LIBRARY, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_REFRESH_LIBRARY, false);
    }

    // Shares the refresh library flag.
    public static void saveRefreshSerie(final Context context, final Boolean refreshSerie) {
        final SharedPreferences preferences = context.getSharedPreferences(VALUE_REFRESH_LIBRARY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (refreshSerie == null) {
            editor.remove(VALUE_REFRESH_LIBRARY);
        } else {
            editor.putBoolean(VALUE_REFRESH_LIBRARY, refreshSerie);
        }
        editor.apply();
    }

    /**
     * Reads the same entry as retrieveRefreshLibrary, so it reflects whichever of the two setters
     * ran last.
     */
    public static boolean retrieveRefreshSerie(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(VALUE_REFRESH_LIBRARY, Context.MODE_PRIVATE);
        return preferences.getBoolean(VALUE_REFRESH_LIBRARY, false);
    }

    /**
     * The album id itself is the key in the purchase file, so each album gets its own flag.
     * Marking is one-way, since nothing here sets the flag back to false.
     */
    public static void savePurchase(final Context context, final String albumid) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_PURCHASE, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(albumid, true);
        editor.apply();
    }

    /**
     * Returns false for any album id never passed to savePurchase.
     */
    public static boolean retrievePurchase(final Context context, final String albumid) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_PURCHASE, Context.MODE_PRIVATE);
        return preferences.getBoolean(albumid, false);
    }

    /**
     * Defaults to false when saveNeedLogin has never run.
     */
    public static boolean ifNeedLogin(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(IF_NEED_LOGIN, Context.MODE_PRIVATE);
        return preferences.getBoolean(IF_NEED_LOGIN, false);
    }

    public static void saveNeedLogin(final Context context, final Boolean needLogin) {
        final SharedPreferences preferences = context.getSharedPreferences(IF_NEED_LOGIN, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        // needLogin must be non-null: putBoolean takes a primitive, so unboxing null throws
        // NullPointerException.
        editor.putBoolean(IF_NEED_LOGIN, needLogin);
        editor.apply();
    }

}
