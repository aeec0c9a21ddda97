/*
 * Turns app state into short key/value strings and passes them to CrashManager.log: user,
 * subscription, downloads in progress, current page, album, player zoom mode and last player
 * command. Enum inputs become fixed text labels taken from LogValue or from the value fields of
 * PageName and PageLevel. Keys and labels are plain strings, so renaming a constant's text changes
 * what is logged under it.
 */
package fr.torrolix.izneo.data.helper;

import android.text.TextUtils;

import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.model.Tracking;
import fr.torrolix.izneo.player.userinterface.PageMode;

import java.util.ArrayList;
import java.util.List;

public class CrashHelper {

    /**
     * Short keys under which each value is logged. A later call with the same key passes a newer
     * value for it.
     */
    private interface LogKey {
        String USER_ID = "userid";
        String SUBSCRIPTION = "subs";
        String DOWNLOAD_IN_PROGRESS = "down";
        String PAGE_LEVEL = "current";
        String PAGE_NAME = "page";
        String ALBUM_ID = "albid";
        String ALBUM_TYPE = "albtype";
        String PLAYER_ZOOM = "zoom";
        String LAST_COMMAND = "last";
    }

    /**
     * The logged text does not always echo the constant name, e.g. THUMBNAILS_BUTTON logs
     * "carousel button" and EAZYCOMICS_BUTTON logs "easycomic button".
     */
    private interface LogValue {
        String WEBTOON = "webtoon";
        String EAZYCOMICS = "eazycomics";
        String NORMAL = "normal";
        String DOUBLE_PAGE = "double page";
        String SINGLE_PAGE = "single page";
        String LANDSCAPE = "landscape";
        String PORTRAIT = "portrait";

        // Player commands value
        String SCREEN_ROTATION = "screen rotation";
        String DOUBLE_PAGE_BUTTON = "double page button";
        String EAZYCOMICS_BUTTON = "easycomic button";
        String THUMBNAILS_BUTTON = "carousel button";
        String SETTINGS_BUTTON = "settings button change";
        String SETTINGS_SAVE = "saving settings";
        String SWIPE_FOREWARD = "swipe forward";
        String SWIPE_BACKWARD = "swipe backward";
    }

    public static void logUser(String pUserId) {
        CrashManager.log(LogKey.USER_ID, pUserId);
    }

    public static void logSubscription(String pStatus, String pSource) {
        // Status and source are joined by a comma, e.g. "A" and "B" log "A,B". A null part appears
        // as the text "null".
        CrashManager.log(LogKey.SUBSCRIPTION, pStatus + "," + pSource);
    }

    /**
     * Each download's epub id is joined with commas, e.g. ids 12 and 34 log "12,34". A null or
     * empty list logs an empty string instead of being skipped.
     */
    public static void logDownloadsInProgress(List<Download> pDownloads) {
        List<String> epubIds = new ArrayList<>();
        if (pDownloads != null && !pDownloads.isEmpty()) {
            for (Download download : pDownloads) {
                epubIds.add(download.getEpubId());
            }
        }
        CrashManager.log(LogKey.DOWNLOAD_IN_PROGRESS, TextUtils.join(",", epubIds));
    }

    /**
     * Logs two keys per call, the level label and the page label.
     */
    public static void logPage(PageLevel pPageLevel, PageName pPageName) {
        CrashManager.log(LogKey.PAGE_LEVEL, pPageLevel.value);
        CrashManager.log(LogKey.PAGE_NAME, pPageName.value);
    }

    /**
     * Overload for page names outside PageName, which are logged exactly as given.
     */
    public static void logPage(PageLevel pPageLevel, String pPageName) {
        CrashManager.log(LogKey.PAGE_LEVEL, pPageLevel.value);
        CrashManager.log(LogKey.PAGE_NAME, pPageName);
    }

    public static void logAlbum(String pAlbumId) {
        CrashManager.log(LogKey.ALBUM_ID, pAlbumId);
    }

    public static void logAlbumType(ReadingDirection pReadingDirection, boolean pEazycomics) {
        // The WEBTOON reading direction takes precedence over the flag, so a webtoon logs
        // "webtoon" even when pEazycomics is true. Otherwise the flag picks "eazycomics" or
        // "normal".
        CrashManager.log(LogKey.ALBUM_TYPE, pReadingDirection == ReadingDirection.WEBTOON ? LogValue.WEBTOON : (pEazycomics ? LogValue.EAZYCOMICS : LogValue.NORMAL));
    }

    public static void logZoom(PageMode pPageMode, boolean pLandscape) {
        // Any page mode other than DOUBLE or EASYCOMICS counts as single page. The orientation is
        // then appended after a space, e.g. DOUBLE in landscape logs "double page landscape".
        String zoom = pPageMode == PageMode.DOUBLE ? LogValue.DOUBLE_PAGE : pPageMode == PageMode.EASYCOMICS ? LogValue.EAZYCOMICS : LogValue.SINGLE_PAGE;
        zoom += " " + (pLandscape ? LogValue.LANDSCAPE : LogValue.PORTRAIT);
        CrashManager.log(LogKey.PLAYER_ZOOM, zoom);
    }

    public static void logLastCommand(Tracking.Command pCommand) {
        // Each known command maps to its label. Any other command, including null, logs an empty
        // string.
        String lastCommand = pCommand == Tracking.Command.ROTATION ? LogValue.SCREEN_ROTATION :
                pCommand == Tracking.Command.DOUBLE_PAGE ? LogValue.DOUBLE_PAGE_BUTTON :
                pCommand == Tracking.Command.EAZYCOMICS ? LogValue.EAZYCOMICS_BUTTON :
                pCommand == Tracking.Command.THUMBNAIL ? LogValue.THUMBNAILS_BUTTON :
                pCommand == Tracking.Command.SETTINGS ? LogValue.SETTINGS_BUTTON :
                pCommand == Tracking.Command.SAVE_SETTINGS ? LogValue.SETTINGS_SAVE :
                pCommand == Tracking.Command.SWIPE_FOREWARD ? LogValue.SWIPE_FOREWARD :
                pCommand == Tracking.Command.SWIPE_BACKWARD ? LogValue.SWIPE_BACKWARD : "";
        CrashManager.log(LogKey.LAST_COMMAND, lastCommand);
    }

    /**
     * Page labels for logPage. The value field holds the text that is logged.
     */
    public enum PageName {
        HOME("home"),
        SPLASH("splash"),
        SEARCH_SERIES("search series"),
        SEARCH_AUTHORS("search authors"),
        SEARCH_GENRES("search genres"),
        FILTERS("filters"),
        SERIE("serie"),
        ALBUM_DETAIL("album detail"),
        ALBUM_DETAIL_WEBTOON("album detail webtoon"),
        REGISTER("register"),
        LOGIN("login"),
        LOGIN_ORANGE("login orange"),
        LOGIN_CANAL("login canal"),
        FORGOT_PASSWORD("forgot password"),
        WISHLIST("wishlist"),
        DOWNLOADS("downloads"),
        MY_ACCOUNT("my account"),
        MEMORY_MANAGEMENT("memory management"),
        LANGUAGE("language"),
        MY_ALBUMS("my albums"),
        MY_ALBUMS_OFFLINE("my albums offline"),
        ABOUT("about"),
        SHELVES_SELECTOR("shelves selector"),
        GENRES_SELECTOR("genres selector"),
        NON_SUBSCRIBED_PAGE("non subscribed page"),
        SUBSCRIBED_PAGE("subscribed page");


        public String value;

        PageName(String pValue) {
            this.value = pValue;
        }
    }

    /**
     * Coarser section label, logged under the PAGE_LEVEL key alongside the page name.
     */
    public enum PageLevel {
        HOME("Home"),
        SPLASH("Splash"),
        CATALOG("Catalog"),
        SEARCH("Search"),
        ALBUM("Album"),
        MY_ACCOUNT("My account");

        public String value;

        PageLevel(String pValue) {
            this.value = pValue;
        }
    }
}
