/*
 * Reports screen views, custom events and user attributes through the Airship SDK's shared
 * UAirship instance. Screen wraps trackScreen with fixed screen names. Event builds a CustomEvent
 * named by a fixed code, adds album or shelf properties and tracks it at once. DeviceInfo writes
 * profile attributes: nickname and subscriber status on the named user, and last-purchase details
 * on the channel. All methods are static and keep no state of their own.
 */
package fr.torrolix.izneo.tracking;

import android.text.TextUtils;

import com.urbanairship.UAirship;
import com.urbanairship.analytics.CustomEvent;
import com.urbanairship.channel.AttributeEditor;
import com.urbanairship.channel.NamedUser;

import fr.torrolix.izneo.model.User;

public class AirshipTracker {

    // Page view in App
    public static class Screen {
        /**
         * Each named method below passes one of these constants to screen, and screen can also be
         * called directly with any other name.
         */
        static final String CATALOG = "ACC_Catalog";
        static final String SEARCH = "ACC_Search";
        static final String EVENT = "ACC_Event";
        static final String ALBUM = "ACC_Album";
        static final String LIBRARY = "ACC_Library";
        static final String SUBSCRIBE = "ACC_Subscribe";
        static final String END_READING = "ACC_EndReading";

        public static void catalog() {
            screen(CATALOG);
        }

        public static void search() {
            screen(SEARCH);
        }

        public static void event() {
            screen(EVENT);
        }

        public static void album() {
            screen(ALBUM);
        }

        public static void library() {
            screen(LIBRARY);
        }

        public static void subscribe() {
            screen(SUBSCRIBE);
        }

        public static void endReading() {
            screen(END_READING);
        }

        public static void screen(String screenName) {
            // Each wrapper above ends here, so this is the single place where screen tracking
            // reaches the SDK.
            UAirship.shared().getAnalytics().trackScreen(screenName);
        }
    }

    // Custom events
    public static class Event {
        // Commercial
        static final String ADD_TO_CART = "30";
        /**
         * Event names are code strings. Each public method below pairs one code with its own
         * properties, so a new event needs both a constant and a method.
         */
        static final String ALBUM_PURCHASE = "50";
        // Standard
        static final String ADD_TO_WISHLIST = "1004";
        static final String SERIES_NOTATION = "1003";
        static final String REACH_END_OF_EXCERPT = "1001";
        static final String REACH_END_OF_ALBUM = "1002";
        static final String CHANGE_SHELF = "1005";
        static final String EVENT_PAGE_OPENING = "1006";

        // commercial
        public static void addToCart(String idAlbum, String titleAlbum, String albumPrice) {
            // Currency is fixed to EUR and quantity to 1. The price is passed through as the
            // caller's string, without parsing.
            CustomEvent.newBuilder(ADD_TO_CART)
                    .addProperty("id", idAlbum)
                    .addProperty("label", titleAlbum)
                    .addProperty("currency", "EUR")
                    .addProperty("price", albumPrice)
                    .addProperty("quantity", 1)
                    .build()
                    .track();
        }

        public static void purchaseAlbum(String idAlbum, String purchasePrice) {
            // Unlike addToCart, the price goes under totalPrice, and no label or quantity is sent.
            CustomEvent.newBuilder(ALBUM_PURCHASE)
                    .addProperty("id", idAlbum)
                    .addProperty("currency", "EUR")
                    .addProperty("totalPrice", purchasePrice)
                    .build()
                    .track();
        }

        // standard
        public static void addToWishlist(String idAlbum) {
            CustomEvent.newBuilder(ADD_TO_WISHLIST)
                    .addProperty("id", idAlbum)
                    .build()
                    .track();
        }

        public static void seriesNotation(String idAlbum) {
            CustomEvent.newBuilder(SERIES_NOTATION)
                    .addProperty("id", idAlbum)
                    .build()
                    .track();
        }

        public static void endOfPreview(String idAlbum) {
            CustomEvent.newBuilder(REACH_END_OF_EXCERPT)
                    .addProperty("id", idAlbum)
                    .build()
                    .track();
        }

        public static void endOfAlbum(String idAlbum) {
            CustomEvent.newBuilder(REACH_END_OF_ALBUM)
                    .addProperty("id", idAlbum)
                    .build()
                    .track();
        }

        public static void changeShelf(String shelfName) {
            // The shelf name reuses the id property key, which the album events use for album ids.
            CustomEvent.newBuilder(CHANGE_SHELF)
                    .addProperty("id", shelfName)
                    .build()
                    .track();
        }

        public static void openEvent() {
            // This is the only event here sent with no properties.
            CustomEvent.newBuilder(EVENT_PAGE_OPENING).build().track();
        }
    }

    // Information
    public static class DeviceInfo {

        public static void user(User user) {

            // Set named user id
            NamedUser namedUser = UAirship.shared().getNamedUser();
            // The attribute editor below is taken from this named user, so the attributes attach
            // to the id set here. user must not be null, because its fields are read directly.
            namedUser.setId(user.getId());

            AttributeEditor editor = namedUser.editAttributes();
            editor.setAttribute("ACC_Nickname", user.getLogin());
            // hasSubscription picks one of the two usertype values, the same pair that
            // lastPurchase writes on the channel.
            editor.setAttribute("ACC_Usertype", user.hasSubscription() ? "abonne" : "non-abonne");
            editor.apply();
        }

        public static void lastPurchase(String albumId, String albumTitle, String albumLastPurchaseDate, int orderCount, boolean hasSub) {
            // TextUtils.isEmpty treats null and empty alike. If any of the three strings is
            // missing, nothing is written, not even the count or the subscription status.
            if (!TextUtils.isEmpty(albumId) && !TextUtils.isEmpty(albumTitle) && !TextUtils.isEmpty(albumLastPurchaseDate)) {
                // These attributes go to the channel, not to the named user that user sets.
                AttributeEditor editor = UAirship.shared().getChannel().editAttributes();
                editor.setAttribute("ACC_AlbumID", albumId);
                editor.setAttribute("ACC_AlbumName", albumTitle);
                editor.setAttribute("ACC_LastPurchaseDate", albumLastPurchaseDate);
                editor.setAttribute("ACC_AlbumsTotalNumber", orderCount);
                editor.setAttribute("ACC_Usertype", hasSub ? "abonne" : "non-abonne");
                editor.apply();
            }
        }
    }
}
