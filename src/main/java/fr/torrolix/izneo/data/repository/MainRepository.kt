/*
 * Declares the suspending operations the app runs against its remote service: sign-in and account
 * changes, home and catalog shelves, library, wishlist, collections, reviews, bookmarks and
 * purchases. Most calls take the session token. The sign-in calls, register, resetPassword and
 * getReviewsForAlbum take no token. Results come back as parsed models or raw maps. The exceptions
 * are getSelection, which reports through a callback, and uploadUserImage, which hands back a
 * Retrofit Call. Default argument values declared here apply to every implementation, and an
 * override may not redeclare them.
 */
package fr.torrolix.izneo.data.repository

import fr.torrolix.izneo.data.entity.ReviewInfo
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.SearchResultOld
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.SerieSublist
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.response.SearchFillItem
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums
import fr.torrolix.izneo.domain.entity.LibraryModelSeries
import fr.torrolix.izneo.domain.entity.TotalAvailableAlbumsWrapper
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.UserShelf
import fr.torrolix.izneo.domain.entity.WishlistModel
import fr.torrolix.izneo.domain.entity.enums.ItemType

import java.io.File

import retrofit2.Call

/**
 * Every member is a suspend function, so callers need a coroutine or another suspend function to
 * invoke it.
 */
interface MainRepository {
    suspend fun login(user : User): UserDetailsResponse
    /**
     * The three loginFacebook overloads differ only in how many of email, password and access
     * token the caller supplies. All of them return the same user details response.
     */
    suspend fun loginFacebook(email : String, password : String, accessToken : String): UserDetailsResponse
    suspend fun loginFacebook(email : String, accessToken : String): UserDetailsResponse
    suspend fun loginFacebook(accessToken : String): UserDetailsResponse
    suspend fun register(email: String, login: String, password: String): UserDetailsResponse
    suspend fun resetPassword(email: String)
    suspend fun getHome(token: String): ParcelableShelf
    suspend fun getAboHome(token: String): ParcelableShelf
    suspend fun getCatalogShelf(token: String): List<ShelvesCategoryParcelable>
    suspend fun getAboCatalogShelf(token: String) : List<ShelvesCategoryParcelable>
    suspend fun getSelectionsForShelf(key: String, token: String): ParcelableShelf
    suspend fun getAboSelectionsForShelf(key: String, token: String): ParcelableShelf

    /**
     * limit and offset page through the albums as counts. type and order are plain strings, not
     * enums, so any value compiles.
     */
    suspend fun getAlbumsForSerie(
        serieId: String,
        type: String,
        order: String,
        limit: Int,
        offset: Int,
        token: String
    ): SerieSublist

    /**
     * shelveIds defaults to an empty list but comes before token. A caller relying on the default
     * must therefore pass token by name, as in getGenres(token = t).
     */
    suspend fun getGenres(
        shelveIds: List<Int> = ArrayList(),
        token: String
    ): List<SearchFillItem>

    suspend fun addNewCollection(name: String, token: String)
    suspend fun removeCollection(collectionId: String, token: String)
    suspend fun editCollection(collectionId: String, name: String, token: String)
    suspend fun addToCollection(collectionId: String, id: String, type: ItemType, token: String)
    suspend fun removeFromCollection(collectionId: String, id: String, type: ItemType, token: String)
    suspend fun addToWishList(albumId: String, token: String)
    suspend fun removeFromWishList(albumId: String, token: String)
    /**
     * offset defaults to 0 and precedes token, so starting from the first page needs token passed
     * by name. isOffline has no default and is always required.
     */
    suspend fun loadWishList(isOffline: Boolean, offset: Int = 0, token: String): WishlistModel
    suspend fun loadGenres(token: String): List<Genre>
    suspend fun updateMyIzneo(shelveIds: List<Int>, genreIds: List<Int>, token: String): UserDetailsResponse
    suspend fun loadUserShelves(token: String): List<UserShelf>
    suspend fun loadUserCollections(token: String): List<UserCollection>
    /**
     * Has the same parameters and return type as loadUserCollections, yet every implementation
     * must provide both members.
     */
    suspend fun getUserCollections(token: String): List<UserCollection>
    suspend fun getUserDetails(token: String): UserDetailsResponse
    /**
     * These lookups and the bookmark load may return null, so callers must handle a missing
     * series, album, review set or bookmark.
     */
    suspend fun getInfoForSeries(serieId: String, token: String): SeriesInfo?
    suspend fun getInfoForAlbum(albumId: String, token: String): AlbumInfo?
    suspend fun getReviewsForAlbum(albumId: String): ReviewInfo?
    suspend fun loadBookmark(albumId: String, language: String, token: String): HashMap<String, Any>?
    suspend fun markAlbumAsRead(albumId: String, isRead: Boolean, token: String)
    suspend fun addToLibrary(albumId: String, token: String)
    suspend fun removeFromLibrary(albumId: String, token: String)

    /**
     * All five filters default to null and come before the required arguments. A call that sets
     * only paging must name order, offset, limit and token. limit is a String while offset is an
     * Int.
     */
    suspend fun getSeriesFromLibrary(
        shelfId: String? = null,
        genreId: String? = null,
        collectionId: String? = null,
        search: String? = null,
        seriesId: String? = null,
        order: String,
        offset: Int,
        limit: String,
        token: String
    ): LibraryModelSeries

    /**
     * Takes the same filters and paging as getSeriesFromLibrary but yields albums instead of
     * series.
     */
    suspend fun getAlbumsFromLibrary(
            shelfId: String? = null,
            genreId: String? = null,
            collectionId: String? = null,
            search: String? = null,
            seriesId: String? = null,
            order: String,
            offset: Int,
            limit: String,
            token: String
    ): LibraryModelAlbums

    suspend fun updateUserPassword(password: String, newPassword: String, token: String): UserDetailsResponse
    suspend fun updateUserBirthday(birthday: String, token: String): UserDetailsResponse
    suspend fun updateUserEmail(email: String, token: String): UserDetailsResponse
    suspend fun updateUserLogin(login: String, token: String): UserDetailsResponse

    /**
     * Returns a nullable Retrofit Call rather than a parsed response, so the caller has to handle
     * both the Call and a null result.
     */
    suspend fun uploadUserImage(image: File, token: String): Call<Any>?

    suspend fun updateUser(login: String?,
                           email: String?,
                           oldPassword: String?,
                           newPassword: String?, birthDate: String?,
                           countryCode: String?,
                           token: String): UserDetailsResponse

    /**
     * deleteUser is the only account operation here whose response may be null.
     */
    suspend fun deleteUser(token: String): UserDetailsResponse?
    suspend fun addReviewReport(albumId: String?, selected: String, report: String, token: String)
    suspend fun getTotalAvailableAlbumsForSerie(albumId: String, token: String): TotalAvailableAlbumsWrapper

    suspend fun addReview(albumId: String,
                   review: String, token: String)

    suspend fun saveBookmark(albumId: String,
                             page: Int, token: String)

    /**
     * The result arrives through callBack rather than as a return value. It passes back the shelf,
     * the row position (-1 if none) and whether that row was removed.
     */
    suspend fun getSelection(item: ParcelableShelf?,
                             subArea: Boolean, token: String,
                             callBack: (shelf: ParcelableShelf, position: Int, isRemoved: Boolean) -> Unit)

    suspend fun getSubscriptions(token: String): ParcelableShelf
    suspend fun showHideAlbumFromLastReadings(albumId: String, isHide: Boolean, token: String)
    /**
     * Unlike most members, isSubscription comes after token, so positional callers must keep that
     * order.
     */
    suspend fun searchSerie(
        search: String,
        offSet: Int,
        token: String,
        isSubscription: Boolean
    ): SearchResultOld

    /**
     * offset defaults to 0 ahead of token, so a first-page call reads getCurrentReadings(token =
     * t).
     */
    suspend fun getCurrentReadings(offset: Int = 0, token: String): LibraryModelAlbums
    suspend fun rateAlbum(albumId: String, rating: Float, token: String)

    suspend fun getListOfSerie(selection: SelectionParcelable, isSubscription: Boolean,
                               paginationOffset: Int, paginationPages: Int, token: String): List<SerieParcelable>

    /**
     * Purchase calls return untyped maps, whose values are Any here and String for the two in-app
     * responses, so callers read keys and cast themselves.
     */
    suspend fun buyFreeAlbum(albumId: String, token: String): HashMap<String, Any>
    suspend fun sendSubscribeResponse(subscriptionId: String, inAppPurchaseData: String, inAppPurchaseSignature: String, token: String): HashMap<String, String>
    /**
     * currency is the only nullable argument, and the price is passed as a String.
     */
    suspend fun sendInAppResponse(albumId: String, inAppPurchaseData: String, inAppPurchaseSignature: String, price: String, currency: String?, token: String) : HashMap<String, String>
}
