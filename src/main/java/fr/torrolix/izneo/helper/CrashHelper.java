/*
 * Turns app and reader state into short key/value texts and hands each to CrashManager.log. LogKey
 * constants name the keys and LogValue constants give fixed texts, while the PageLevel and
 * PageName enums carry the text written for a page. Player state is reduced to one word or phrase:
 * album type, zoom mode with orientation, and the last reader command.
 */
package fr.torrolix.izneo.helper;

import android.text.TextUtils;

import fr.torrolix.izneo.manager.download.Download;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.model.Tracking;
import fr.torrolix.izneo.player.userinterface.PageMode;

import java.util.ArrayList;
import java.util.List;

public class CrashHelper {

    public static void logUser(String userId ){
        CrashManager.log(LogKey.USER_ID, userId);
    }

    public static void logSubscription(String provider, String status ){
        // Provider and status are joined with a comma, so "a" and "b" are logged as "a,b".
        CrashManager.log(LogKey.SUBSCRIPTION, provider + "," + status);
    }

    /**
     * Epub ids of the given downloads are joined with commas, so two downloads with ids 7 and 9
     * give "7,9"; a null or empty list gives an empty string.
     */
    public static void logDownloadsInProgress(List<Download> downloads){
        List<String> downloadIds = new ArrayList<>();

        if(downloads != null && !downloads.isEmpty()){
            for(Download download : downloads){
                downloadIds.add(download.getEpubId());
            }
        }
        CrashManager.log(LogKey.DOWNLOAD_IN_PROGRESS, TextUtils.join(",",downloadIds));
    }

    public enum PageLevel {

        HOME("Home"),
        SPLASH("Splash"),
        CATALOG("Catalog"),
        SEARCH("Search"),
        ALBUM("Album"),
        MY_ACCOUNT("My account");

        /**
         * Text written under the page-level key by logPage.
         */
        public String value;

        PageLevel(String value) { this.value = value; }
    }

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

        /**
         * Text written under the page-name key by the enum overload of logPage.
         */
        public String value;

        PageName(String value) { this.value = value; }
    }

    public static void logPage(PageLevel level ,PageName pageId ){
        CrashManager.log(LogKey.PAGE_LEVEL, level.value);
        CrashManager.log(LogKey.PAGE_NAME, pageId.value);
    }

    /**
     * Overload for pages without a PageName constant; the given id string is logged as it is.
     */
    public static void logPage(PageLevel level, String pageId ){
        CrashManager.log(LogKey.PAGE_LEVEL, level.value);
        CrashManager.log(LogKey.PAGE_NAME, pageId);
    }

    public static void logAlbum(String albumId){
        CrashManager.log(LogKey.ALBUM_ID, albumId);
    }

    public static void logAlbumType(ReadingDirection readingDirection, boolean easycomics){
        // Webtoon reading direction wins over the easycomics flag, so a webtoon album with
        // easycomics true still logs "webtoon".
        CrashManager.log(LogKey.ALBUM_TYPE, readingDirection == ReadingDirection.WEBTOON ? LogValue.WEBTOON : easycomics ? LogValue.EAZYCOMICS : LogValue.NORMAL);
    }

    public static void logZoom(PageMode pageMode, boolean landscape){
        // Any mode other than DOUBLE or EASYCOMICS counts as single page; a DOUBLE mode with
        // landscape true logs "double page landscape".
        String mode = pageMode == PageMode.DOUBLE ? LogValue.DOUBLE_PAGE : pageMode == PageMode.EASYCOMICS ? LogValue.EAZYCOMICS : LogValue.SINGLE_PAGE;
        CrashManager.log(LogKey.PLAYER_ZOOM, mode + " " + (landscape ? LogValue.LANDSCAPE : LogValue.PORTRAIT));
    }

    public static void logLastCommand(Tracking.Command command){
        String last;
        // Commands not matched below, including null, log an empty string.
        if(command == Tracking.Command.ROTATION)
            last = LogValue.SCREEN_ROTATION;
        else if(command == Tracking.Command.DOUBLE_PAGE)
            last = LogValue.DOUBLE_PAGE_BUTTON;
        else if(command == Tracking.Command.EAZYCOMICS)
            last = LogValue.EAZYCOMICS_BUTTON;
        else if(command == Tracking.Command.THUMBNAIL)
            last = LogValue.THUMBNAILS_BUTTON;
        else if(command == Tracking.Command.SETTINGS)
            last = LogValue.SETTINGS_BUTTON;
        else if(command == Tracking.Command.SAVE_SETTINGS)
            last = LogValue.SETTINGS_SAVE;
        else if(command == Tracking.Command.SWIPE_FOREWARD)
            last = LogValue.SWIPE_FOREWARD;
        else if(command == Tracking.Command.SWIPE_BACKWARD)
            last = LogValue.SWIPE_BACKWARD;
        else last = "";

        CrashManager.log(LogKey.LAST_COMMAND, last);
    }

    /**
     * Key names stay private, so only the helper methods in this class decide what is logged under
     * them.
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
     * Texts shared by several methods; EAZYCOMICS serves both the album type and the zoom mode.
     */
    private interface LogValue {
        String DOUBLE_PAGE = "double page";
        String EAZYCOMICS = "eazycomics";
        String SINGLE_PAGE = "single page";
        String LANDSCAPE = "landscape";
        String PORTRAIT = "portrait";
        String SCREEN_ROTATION = "screen rotation";
        String DOUBLE_PAGE_BUTTON = "double page button";
        String EAZYCOMICS_BUTTON = "easycomic button";
        String THUMBNAILS_BUTTON = "carousel button";
        String SETTINGS_BUTTON = "settings button change";
        String SETTINGS_SAVE = "saving settings";
        String SWIPE_FOREWARD = "swipe forward";
        String SWIPE_BACKWARD = "swipe backward";
        String WEBTOON = "webtoon";
        String NORMAL = "normal";
    }
}
