package fr.torrolix.izneo.data.tracking

import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.extensions.hasActiveSubscription
import kotlin.jvm.JvmStatic

class AirshipTracker {
    object Screen {
        private const val CATALOG = "ACC_Catalog"
        private const val SEARCH = "ACC_Search"
        private const val EVENT = "ACC_Event"
        private const val ALBUM = "ACC_Album"
        private const val LIBRARY = "ACC_Library"
        private const val SUBSCRIBE = "ACC_Subscribe"
        private const val END_READING = "ACC_EndReading"

        @JvmStatic
        fun catalog() = screen(CATALOG)

        @JvmStatic
        fun search() = screen(SEARCH)

        @JvmStatic
        fun event() = screen(EVENT)

        @JvmStatic
        fun album() = screen(ALBUM)

        @JvmStatic
        fun library() = screen(LIBRARY)

        @JvmStatic
        fun subscribe() = screen(SUBSCRIBE)

        @JvmStatic
        fun endReading() = screen(END_READING)

        @JvmStatic
        fun screen(screen: String) {
            UAirship.shared().analytics.trackScreen(screen)
        }
    }

    object Event {
        //Opening of an event page
        private const val EVENT_PAGE_OPENING = "1006"

        //Add an album to cart. Should include the Album ID, label, currency, price, quantity of product
        private const val ADD_TO_CART = "30"

        //Buy a product.Should include the Product ID, currency and totalPrice.
        private const val ALBUM_PURCHASE = "50"

        //Add a product to favorites list. Should include the AlbumID
        private const val ADD_TO_WISHLIST = "1004"

        //Mark/notate a Product. Should include the Album ID
        private const val SERIES_NOTATION = "1003"

        //Logging of the end reading of a preview. Should include the AlbumID
        private const val REACH_END_OF_EXCERPT = "1001"

        //Logging of the end reading of album. Should include the AlbumID
        private const val REACH_END_OF_ALBUM = "1002"

        //Change shelf. Should include the category ID
        private const val CHANGE_SHELF = "1005"

        /**
         * Callers must pass non-null values; each !! throws on null before anything is tracked.
         * Currency is always EUR and quantity always 1.
         */
        @JvmStatic
        fun addToCart(albumId: String?, albumTitle: String?, price: String?) = CustomEvent
            .newBuilder(ADD_TO_CART)
            .addProperty("id", albumId!!)
            .addProperty("label", albumTitle!!)
            .addProperty("currency", "EUR")
            .addProperty("price", price!!)
            .addProperty("quantity", 1)
            .build()
            .track()

        /**
         * Both arguments must be non-null. The price is sent as totalPrice.
         */
        @JvmStatic
        fun purchaseAlbum(albumId: String?, price: String?) = CustomEvent
            .newBuilder(ALBUM_PURCHASE)
            .addProperty("id", albumId!!)
            .addProperty("currency", "EUR")
            .addProperty("totalPrice", price!!)
            .build()
            .track()

        /**
         * Like the other single-id events, a null id throws instead of sending an event without an
         * id.
         */
        @JvmStatic
        fun addToWishlist(albumId: String?) = CustomEvent
            .newBuilder(ADD_TO_WISHLIST)
            .addProperty("id", albumId!!)
            .build()
            .track()

        @JvmStatic
        fun seriesNotation(albumId: String?) = CustomEvent
            .newBuilder(SERIES_NOTATION)
            .addProperty("id", albumId!!)
            .build()
            .track()

        @JvmStatic
        fun endOfPreview(albumId: String?) = CustomEvent
            .newBuilder(REACH_END_OF_EXCERPT)
            .addProperty("id", albumId!!)
            .build()
            .track()

        @JvmStatic
        fun endOfAlbum(albumId: String?) = CustomEvent
            .newBuilder(REACH_END_OF_ALBUM)
            .addProperty("id", albumId!!)
            .build()
            .track()

        /**
         * The id property holds a category ID here, not an album ID.
         */
        @JvmStatic
        fun changeShelf(categoryId: String?) = CustomEvent
            .newBuilder(CHANGE_SHELF)
            .addProperty("id", categoryId!!)
            .build()
            .track()

        /**
         * The only event sent with no properties.
         */
        @JvmStatic
        fun openEvent() = CustomEvent
            .newBuilder(EVENT_PAGE_OPENING)
            .build()
            .track()
    }

    object DeviceInfo {
        /**
         * Identifies the contact by user id, so attributes set here follow the user rather than
         * this device. Usertype is derived from hasActiveSubscription().
         */
        fun user(user: User) {
            UAirship.shared().contact.apply {
                identify(user.id)
                editAttributes()
                    .setAttribute("ACC_Nickname", user.login)
                    .setAttribute("ACC_Usertype", if (user.hasActiveSubscription()) "abonne" else "non-abonne")
                    .apply()
            }
        }

        //ACC_AlbumID, chaine, valeur ID de l’album
        //ACC_AlbumName, chaine, valeur Nom de l’album
        //ACC_LastPurchaseDate, chaine, valeur dernier achat
        //ACC_AlbumsTotalNumber, int, valeur nombre de BD achetées
        //ACC_Usertype, chaine, abonné ou non abonné

        fun lastPurchase(albumId: String?, albumName: String?, orderDate: String?, totalAlbumCount: Int, isSubscription: Boolean) {
            // All three strings must be non-empty, or nothing is recorded. Unlike user(), these
            // attributes go on the channel, not the contact.
            if (!albumId.isNullOrEmpty() && !albumName.isNullOrEmpty() && !orderDate.isNullOrEmpty())
                UAirship.shared().channel.editAttributes()
                    .setAttribute("ACC_AlbumID", albumId)
                    .setAttribute("ACC_AlbumName", albumName)
                    .setAttribute("ACC_LastPurchaseDate", orderDate)
                    .setAttribute("ACC_AlbumsTotalNumber", totalAlbumCount)
                    .setAttribute("ACC_Usertype", if (isSubscription) "abonne" else "non-abonne")
                    .apply()
        }
    }
}
