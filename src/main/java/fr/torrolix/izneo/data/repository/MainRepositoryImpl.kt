/*
 * Turns each repository request from the app into a call on Retrofit service interfaces and
 * returns the server's parsed reply. Every method is a suspend function that takes the caller's
 * authorization token and passes it through unchanged; the repository keeps no state of its own
 * between calls. Simple reads call the service first and only then record the call through
 * RequestBodyBuilder.logApiCall inside also. Writes and filtered queries first build a request
 * body from field/value pairs, along with a method-to-route label and log text. Bookmarks go
 * through the player service, and the older shelf selection flow is handed to
 * ShelfSelectionManagerOld.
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
import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9
import fr.torrolix.izneo.data.util.RequestBodyBuilder
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums
import fr.torrolix.izneo.domain.entity.LibraryModelSeries
import fr.torrolix.izneo.domain.entity.TotalAvailableAlbumsWrapper
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.UserShelf
import fr.torrolix.izneo.domain.entity.WishlistModel
import fr.torrolix.izneo.domain.entity.enums.ItemType

import java.io.File

import javax.inject.Inject

import retrofit2.Call

import kotlin.math.roundToInt

/**
 * Dependencies come in through javax.inject constructor injection. apiService serves nearly every
 * endpoint, apiServicePlayer serves only the two bookmark calls, and requestBodyBuilder both
 * builds bodies and records calls.
 */
class MainRepositoryImpl @Inject constructor(
    private val apiService: ApiServiceV9,
    private val apiServicePlayer: ApiServicePlayer,
    private val shelfSelectionManager: ShelfSelectionManagerOld,
    private val apiServiceOld: ApiServiceV8,
    private val requestBodyBuilder: RequestBodyBuilder
) : MainRepository {
    /**
     * Fixed paging and sort values are used only by getTotalAvailableAlbumsForSerie, and LIMIT
     * also appears in the getCurrentReadings log text; LIMIT is a String because it is passed on
     * as text, while OFFSET is an Int.
     */
    companion object {
        const val TAG = "MainRepository"
        const val LIMIT = "20"
        const val OFFSET = 0

        const val DEFAULT_ORDER = "volume"
    }

    /**
     * Unlike getCatalogShelf, this variant sends a body carrying the "inSubscription" field, so
     * the server gets an explicit flag rather than a bare authorized request.
     */
    override suspend fun getAboCatalogShelf(token: String): List<ShelvesCategoryParcelable> {
        val body = requestBodyBuilder.getRequestBodyByField(
            "getAboCatalogShelf" to "shelf",
            "inSubscription"
        )
        return apiService.getAboCatalogShelf(body, token)
    }

    override suspend fun getCatalogShelf(token: String): List<ShelvesCategoryParcelable> {
        // Because the log call sits in also, it runs only after the request returns; if the
        // service throws, nothing is logged and the exception reaches the caller.
        return apiService.getCatalogShelf(authorization = token)
            .also {
                requestBodyBuilder.logApiCall("getCatalogShelf" to "shelf")
            }
    }

    override suspend fun loadWishList(
        isOffline: Boolean,
        offset: Int,
        token: String
    ): WishlistModel {
        // The offset goes into the route path, for example offset 20 asks for wishlist/20;
        // isOffline is not part of the request.
        return apiService.getWishlist(offset = offset, authorization = token)
            .also {
                requestBodyBuilder.logApiCall("loadWishList" to "wishlist/{offset}", additionalParams = "offset = $offset")
            }
    }

    override suspend fun getAboHome(token: String): ParcelableShelf {
        // The body carries only the "subArea" field with isReader set to false, and the log text
        // shows the token as "token ***" so the credential itself is never written there.
        val body = requestBodyBuilder.getRequestBodyByField(
            "getAboHome" to "home",
            "subArea",
            isReader = false,
            additionalParams = "token ***"
        )
        return apiService.getAboHome(body, token)
    }

    override suspend fun getHome(token: String): ParcelableShelf {
        return apiService.getHome(authorization = token)
            .also {
                requestBodyBuilder.logApiCall("getHome" to "home", additionalParams = "token ***")
            }
    }


    override suspend fun searchSerie(
        search: String,
        offSet: Int,
        token: String,
        isSubscription: Boolean
    ): SearchResultOld {
        // The subscription flag is sent as a number: isSubscription true gives subArea 1, false
        // gives 0; the search text and offset also travel in the route path.
        val body = requestBodyBuilder.getRequestBodyByField(
            "searchSerie" to "search/{search}/{offset}",
            "subArea",
            if (isSubscription) 1 else 0,
            additionalParams = "search = $search, offSet = $offSet"
        )
        return apiService.searchSerie(
            search,
            offSet,
            body,
            token
        )
    }

    override suspend fun getListOfSerie(
        selection: SelectionParcelable,
        isSubscription: Boolean,
        paginationOffset: Int,
        paginationPages: Int,
        token: String
    ): List<SerieParcelable> {
        // Offset and page count travel together as one int array under "limit", so offset 40 with
        // 20 pages is sent as [40, 20].
        val paginationValue = intArrayOf(paginationOffset, paginationPages)

        // Optional fields become null array entries when their value is null or empty, so no pair
        // with a blank itemId or shelf is built, and subArea appears only for subscription lists.
        val body = requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "getListOfSerie" to "list",
            pairOfFieldNameAndValue = *arrayOf(
                "reference" to selection.reference,
                if (selection.itemId.isNullOrEmpty()) null else "itemId" to selection.itemId,
                if (selection.shelf.isNullOrEmpty()) null else "shelf" to selection.shelf,
                if (isSubscription) "subArea" to true else null,
                "limit" to paginationValue
            )
        )
        return apiService.getList(body, token)
    }

    override suspend fun getAboSelectionsForShelf(key: String, token: String): ParcelableShelf {
        val body = requestBodyBuilder.getRequestBodyByField(
            "getAboSelectionsForShelf" to "catalog/{key}",
            "subArea",
            isReader = false,
            additionalParams = "key = $key"
        )

        // The shelf key is sent both in the route and alongside the "subArea" body field.
        return apiService.getAboSelectionsForShelf(key, body, token)
    }

    override suspend fun getSelectionsForShelf(key: String, token: String): ParcelableShelf {
        return apiService.getSelectionsForShelf(key, token)
            .also {
                requestBodyBuilder.logApiCall("getSelectionsForShelf" to "catalog/{key}", additionalParams = "key = $key")
            }
    }

    override suspend fun getAlbumsFromLibrary(
        shelfId: String?,
        genreId: String?,
        collectionId: String?,
        search: String?,
        seriesId: String?,
        order: String,
        offset: Int,
        limit: String,
        token: String
    ): LibraryModelAlbums {
        // Every filter is optional: a null or empty value leaves a null entry instead of a pair. A
        // collectionId of "-1" is treated the same as empty, so "-1" sends no collection while
        // "12" sends "collection" to "12". The order, offset and limit are always included.
        val body = requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "getAlbumsFromLibrary" to "library-v2",
            pairOfFieldNameAndValue = *arrayOf(
                "itemType" to ItemType.ALBUMS.stringValue,
                if (shelfId.isNullOrEmpty()) null else "shelf" to shelfId,
                if (genreId.isNullOrEmpty()) null else "genre" to genreId,
                if (!collectionId.isNullOrEmpty() && collectionId != "-1") "collection" to collectionId else null,
                if (search.isNullOrEmpty()) null else "search" to search,
                if (seriesId.isNullOrEmpty()) null else "serie" to seriesId,
                "order" to order,
                "offset" to offset,
                "limit" to limit
            )
        )
        return apiService.getAlbumsFromLibrary(
            body = body,
            authorization = token
        )
    }

    override suspend fun getSeriesFromLibrary(
        shelfId: String?,
        genreId: String?,
        collectionId: String?,
        search: String?,
        seriesId: String?,
        order: String,
        offset: Int,
        limit: String,
        token: String
    ): LibraryModelSeries {
        // Builds the same library-v2 filter set as getAlbumsFromLibrary, but with the SERIES item
        // type and the series filter keyed "series" instead of "serie"; the log label stays
        // "getAlbumsFromLibrary".
        val body = requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "getAlbumsFromLibrary" to "library-v2",
            pairOfFieldNameAndValue = *arrayOf(
                "itemType" to ItemType.SERIES.stringValue,
                if (shelfId.isNullOrEmpty()) null else "shelf" to shelfId,
                if (genreId.isNullOrEmpty()) null else "genre" to genreId,
                if (!collectionId.isNullOrEmpty() && collectionId != "-1") "collection" to collectionId else null,
                if (search.isNullOrEmpty()) null else "search" to search,
                if (seriesId.isNullOrEmpty()) null else "series" to seriesId,
                "order" to order,
                "offset" to offset,
                "limit" to limit
            )
        )
        return apiService.getSeriesFromLibrary(body, token)
    }

    override suspend fun getSubscriptions(token: String): ParcelableShelf {
        // This service method names its authorization parameter author, unlike most calls, which
        // use authorization.
        return apiService.getSubscriptions(author = token)
            .also {
                requestBodyBuilder.logApiCall("getSubscriptions" to "subscription-catalog")
            }
    }

    override suspend fun getInfoForAlbum(albumId: String, token: String): AlbumInfo {
        // The album id is passed by name to match the service's id parameter, and the call is
        // logged only once the album info has arrived.
        return apiService.getInfoForAlbum(id = albumId, authorization = token)
            .also {
                requestBodyBuilder.logApiCall("getInfoForAlbum" to "album/{albumID}", additionalParams = "albumId = $albumId")
            }
    }

    override suspend fun addToWishList(albumId: String, token: String) {
        // The service call returns Unit, so the return statement only forwards that; the add is
        // recorded after it completes.
        return apiService.addToWishList(albumId, token)
            .also {
                requestBodyBuilder.logApiCall("addToWishList" to "wishlist/add/{albumID}", additionalParams = "albumId = $albumId")
            }
    }

    override suspend fun removeFromWishList(albumId: String, token: String) {
        return apiService.removeFromWishList(albumId, token)
            .also {
                requestBodyBuilder.logApiCall("removeFromWishList" to "wishlist/remove/{albumID}", additionalParams = "albumId = $albumId")
            }
    }

    override suspend fun rateAlbum(albumId: String, rating: Float, token: String) {
        // The rating is rounded with roundToInt and sent as text, so 3.5 becomes "4" and 2.4
        // becomes "2"; a NaN rating makes roundToInt throw before any request is sent.
        apiService.rateAlbum(
            albumId = albumId,
            body = requestBodyBuilder.getRequestBodyByField(
                "rateAlbum" to "album/{albumID}/rating",
                "rate", rating.roundToInt().toString(),
                additionalParams = "albumId = $albumId, rating = $rating"
            ),
            authorization = token
        )
    }

    /**
     * The player endpoint wants the raw token in the body, so "Bearer " is stripped: "Bearer abc"
     * is sent as "abc", and a token without that prefix passes through unchanged. Page 7 is sent
     * as 6.
     */
    override suspend fun saveBookmark(albumId: String, page: Int, token: String) {
        // Pages are sent zero-based
        val body = requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "saveBookmark" to "book/updatebookmark",
            isReader = true,
            pairOfFieldNameAndValue = *arrayOf(
                "book" to albumId,
                "page" to page - 1,
                "token" to token.removePrefix("Bearer ")
            )
        )
        // The reply from the player service is ignored; failures show up only as exceptions.
        apiServicePlayer.saveBookmark(body)
    }

    override suspend fun loadBookmark(
        albumId: String,
        language: String,
        token: String
    ): HashMap<String, Any> {
        // The positional true is the isReader flag and the last string is the log text, while the
        // language goes to the service as a separate argument. The reply comes back as an untyped
        // map.
        return apiServicePlayer.loadBookMark(
            albumId,
            requestBodyBuilder.getRequestBodyByField(
                "loadBookmark" to "book/{albumID}",
                "token", token,
                true,
                "albumId = $albumId"),
            language
        )
    }

    /*** Old selection management ***/

    override suspend fun getSelection(
        item: ParcelableShelf?,
        subArea: Boolean,
        token: String,
        callBack: (ParcelableShelf, Int, Boolean) -> Unit
    ) {
        // The result is not returned: the manager reports each shelf, an int and a flag through
        // callBack, possibly more than once.
        shelfSelectionManager.getSelection(item, subArea, token, callBack)
    }

    /***Specific Series ***/

    override suspend fun getInfoForSeries(serieId: String, token: String): SeriesInfo {
        // The call is logged under the label "getSelection" even though it fetches series info.
        return apiService.getInfoForSerie(serieId, token)
            .also {
                requestBodyBuilder.logApiCall("getSelection" to "serie/{serieID}", additionalParams = "serieId = $serieId")
            }
    }

    override suspend fun getAlbumsForSerie(
        serieId: String,
        type: String,
        order: String,
        limit: Int,
        offset: Int,
        token: String
    ): SerieSublist {
        // The argument order puts offset before limit, unlike this method's own parameters, so
        // that they line up with the {offset}/{limit} positions in the route.
        return apiService.getAlbumsForSerie(serieId, type, order, offset, limit, token)
            .also {
                requestBodyBuilder.logApiCall("getAlbumsForSerie" to "serie/{serieID}/{type}/{order}/{offset}/{limit}", additionalParams = "serieId = $serieId, type = $type, order = $order, limit = $limit, offset = $offset")
            }

    }

    /***Specific Series ***/

    /*** User ***/
    override suspend fun addToLibrary(albumId: String, token: String) {
        // Adding to the library needs only the album id in the path; there is no body.
        return apiService.addToLibrary(albumId, token)
            .also {
                requestBodyBuilder.logApiCall("addToLibrary" to "library/add/{albumID}", additionalParams = "albumId = $albumId")
            }
    }

    override suspend fun removeFromLibrary(albumId: String, token: String) {
        // Mirrors addToLibrary against the remove route, and is logged only after the server
        // replies.
        return apiService.removeFromLibrary(albumId, token)
            .also {
                requestBodyBuilder.logApiCall("removeFromLibrary" to "library/remove/{albumID}", additionalParams = "albumId = $albumId")
            }
    }

    override suspend fun getReviewsForAlbum(albumId: String): ReviewInfo {
        // This is the only read here that sends no authorization token.
        return apiService.getReviewsForAlbum(albumId)
            .also {
                requestBodyBuilder.logApiCall("getReviewsForAlbum" to "album/{albumID}/reviews", additionalParams = "albumId = $albumId")
            }
    }

    override suspend fun buyFreeAlbum(albumId: String, token: String): HashMap<String, Any> {
        // The body has just one field, albumId, and the server's reply comes back as an untyped
        // map.
        val body = requestBodyBuilder.getRequestBodyByField("albumId" to "inapp/free", "albumId", albumId)
        return apiService.buyFreeAlbum(body, token)
    }

    override suspend fun loginFacebook(accessToken: String): UserDetailsResponse {
        // This is the first of three loginFacebook overloads that all reach the same endpoint;
        // this one sends only the access token.
        val body = requestBodyBuilder.getRequestBodyByField("loginFacebook" to "login/facebook", "accessToken", accessToken)
        return apiService.loginFacebook(body)
    }

    override suspend fun loginFacebook(
        email: String,
        accessToken: String
    ): UserDetailsResponse {

        // This overload adds the email; the log text shows the email but masks the access token.
        val body = requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "loginFacebook" to "login/facebook",
            additionalParams = "email = $email, accessToken = ***",
            pairOfFieldNameAndValue = *arrayOf(
                "accessToken" to accessToken,
                "email" to email
            )
        )
        return apiService.loginFacebook(body)
    }

    override suspend fun login(user: User): UserDetailsResponse {
        // The login is trimmed of leading and trailing characters at or below the space code, such
        // as spaces, tabs and newlines, while the hashedPassword value from User is sent exactly
        // as stored.
        return apiService.login(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "login" to "login",
                pairOfFieldNameAndValue = *arrayOf(
                    "login" to user.login.trim { it <= ' ' },
                    "password" to user.hashedPassword
                )
            )
        )
    }

    override suspend fun register(email: String, login: String, password: String): UserDetailsResponse {
        // The log text includes the email and login but replaces the password with ***.
        return apiService.register(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "register" to "register",
                additionalParams = "email = $email, login = $login, password = ***",
                pairOfFieldNameAndValue = *arrayOf(
                    "email" to email,
                    "login" to login,
                    "password" to password
                )
            )
        )
    }

    override suspend fun loginFacebook(
        email: String,
        password: String,
        accessToken: String
    ): UserDetailsResponse {
        // The third overload sends email, password and access token together, and the log masks
        // both secrets.
        return apiService.loginFacebook(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "loginFacebook" to "login/facebook",
                additionalParams = "email = $email, password = ***, accessToken = ***",
                pairOfFieldNameAndValue = *arrayOf(
                    "email" to email,
                    "password" to password,
                    "accessToken" to accessToken
                )
            )
        )
    }

    override suspend fun resetPassword(email: String) {
        // No token is sent and the reply is discarded, so the caller learns of failure only
        // through an exception.
        apiService.resetPassword(
            requestBodyBuilder.getRequestBodyByField("resetPassword" to "user/password/forget", "email", email)
        )
    }

    override suspend fun getUserDetails(token: String): UserDetailsResponse {
        return apiService.getUserDetails(authorization = token)
            .also {
                requestBodyBuilder.logApiCall("getUserDetails" to "user")
            }
    }

    override suspend fun sendInAppResponse(
        albumId: String,
        inAppPurchaseData: String,
        inAppPurchaseSignature: String,
        price: String,
        currency: String?,
        token: String
    ): HashMap<String, String> {
        // A null currency is still placed in the array as a pair with a null value rather than
        // being left out.
        return apiService.sendInAppResponse(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "sendInAppResponse" to "inapp/purchase",
                additionalParams = "albumId = $albumId, inAppPurchaseData = $inAppPurchaseData, inAppPurchaseSignature = $inAppPurchaseSignature, price = $price, currency = $currency",
                pairOfFieldNameAndValue = *arrayOf(
                    "albumId" to albumId,
                    "inAppPurchaseData" to inAppPurchaseData,
                    "inAppPurchaseSignature" to inAppPurchaseSignature,
                    "price" to price,
                    "currency" to currency
                )
            ),
            author = token
        )
    }

    override suspend fun sendSubscribeResponse(
        subscriptionId: String,
        inAppPurchaseData: String,
        inAppPurchaseSignature: String,
        token: String
    ): HashMap<String, String> {
        // Uses the same author-named token parameter as sendInAppResponse, with the subscription
        // id in place of the album id and price fields.
        return apiService.sendSubscribeResponse(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "sendSubscribeResponse" to "inapp/subscribe",
                additionalParams = "subscriptionId = $subscriptionId, inAppPurchaseData = $inAppPurchaseData, inAppPurchaseSignature = $inAppPurchaseSignature",
                pairOfFieldNameAndValue = *arrayOf(
                    "subscriptionId" to subscriptionId,
                    "inAppPurchaseData" to inAppPurchaseData,
                    "inAppPurchaseSignature" to inAppPurchaseSignature
                )
            ),
            author = token
        )
    }

    override suspend fun updateUser(
        login: String?,
        email: String?,
        oldPassword: String?,
        newPassword: String?,
        birthDate: String?,
        countryCode: String?,
        token: String
    ): UserDetailsResponse {
        // Any of these fields may be null; each is still paired with its key. The old password
        // goes under "password", the new one under "password_new", and the country code under
        // "country".
        return apiService.updateUser(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "requestBuilder.getRequestBodyByFieldsValuePairs" to "user/update",
                additionalParams = "login = $login, email = $email, oldPassword = ***, newPassword = ***, birthDate = $birthDate, countryCode = $countryCode",
                pairOfFieldNameAndValue = *arrayOf(
                    "login" to login,
                    "email" to email,
                    "password" to oldPassword,
                    "password_new" to newPassword,
                    "birthDate" to birthDate,
                    "country" to countryCode
                )
            )
            , token
        )
    }

    override suspend fun updateUserPassword(
        password: String,
        newPassword: String,
        token: String
    ): UserDetailsResponse {
        // Uses the same user/update endpoint as updateUser but sends only the two password fields.
        return apiService.updateUser(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "requestBuilder.getRequestBodyByFieldsValuePairs" to "user/update",
                additionalParams = "oldPassword = ***, newPassword = ***",
                pairOfFieldNameAndValue = *arrayOf(
                    "password" to password,
                    "password_new" to newPassword
                )
            ), token
        )
    }

    override suspend fun updateUserEmail(email: String, token: String): UserDetailsResponse {
        // Sends a single "email" pair to user/update, leaving every other profile field out of the
        // body.
        return apiService.updateUser(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "requestBuilder.getRequestBodyByFieldsValuePairs" to "user/update",
                additionalParams = "email= $email",
                pairOfFieldNameAndValue = *arrayOf("email" to email)
            ), token
        )
    }

    override suspend fun updateUserLogin(login: String, token: String): UserDetailsResponse {
        return apiService.updateUser(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "requestBuilder.getRequestBodyByFieldsValuePairs" to "user/update",
                additionalParams = "login = $login",
                pairOfFieldNameAndValue = *arrayOf("login" to login)
            ), token
        )
    }

    /**
     * Sends the date under "birthday", whereas updateUser sends it under "birthDate".
     */
    override suspend fun updateUserBirthday(birthday: String, token: String): UserDetailsResponse {
        return apiService.updateUser(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "requestBuilder.getRequestBodyByFieldsValuePairs" to "user/update",
                additionalParams = "birthday = $birthday",
                pairOfFieldNameAndValue = *arrayOf("birthday" to birthday)
            ), token
        )
    }

    override suspend fun uploadUserImage(image: File, token: String): Call<Any> {
        // Returns the Retrofit Call without running it, so nothing is uploaded until the caller
        // executes or enqueues it. The image goes as a multipart body with purpose "avatar".
        return apiService.uploadUserImage(
            requestBodyBuilder.getMultipartBody(
                "uploadUserImage" to "user/upload/avatar",
                "image = $image",
                purpose = "avatar"
            ),
            token
        )
    }

    override suspend fun deleteUser(token: String): UserDetailsResponse {
        // This is the only user call that builds neither a body nor a log entry.
        return apiService.delete(token)
    }

    override suspend fun getGenres(shelveIds: List<Int>, token: String): List<SearchFillItem> {
        // The shelf ids go into the body as a list. The log text joins them with commas, so [3, 7]
        // becomes "shelveIds: 3, 7", and an empty list logs nothing extra.
        return apiService.getGenres(
            requestBodyBuilder.getRequestBodyByField(
                "getGenres" to "genre",
                "shelves", shelveIds,
                additionalParams = if (shelveIds.isNotEmpty()) "shelveIds: " + shelveIds.joinToString() else ""),
            token
        )
    }
    /*** User ***/

    /*** Library ***/
    override suspend fun loadGenres(token: String): List<Genre> {
        // Each of the three library loads below takes only the token and is logged after its reply
        // arrives.
        return apiService.loadGenres(token)
            .also {
                requestBodyBuilder.logApiCall("loadGenres" to "library-v2/genres")
            }
    }

    override suspend fun loadUserCollections(token: String): List<UserCollection> {
        return apiService.loadUserCollections(token)
            .also {
                requestBodyBuilder.logApiCall("loadUserCollections" to "library-v2/collections")
            }
    }

    override suspend fun loadUserShelves(token: String): List<UserShelf> {
        return apiService.getUserShelves(token)
            .also {
                requestBodyBuilder.logApiCall("loadUserShelves" to "library-v2/shelves")
            }
    }

    /*** Library ***/

    /*** Subscription and my izneo ***/

    override suspend fun updateMyIzneo(
        shelveIds: List<Int>,
        genreIds: List<Int>,
        token: String
    ): UserDetailsResponse {
        // Both id lists are placed in the body as list values under "shelves" and "genres".
        return apiService.updateMyIzneo(
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "updateMyIzneo" to "user/preference/save",
                pairOfFieldNameAndValue = *arrayOf(
                    "shelves" to shelveIds,
                    "genres" to genreIds
                )
            ),
            token
        )
    }

    override suspend fun getTotalAvailableAlbumsForSerie(
        albumId: String,
        token: String
    ): TotalAvailableAlbumsWrapper {
        // The paging is fixed by the companion constants: order "volume", offset 0 and limit "20",
        // passed in that order after the album id.
        return apiService.getTotalAvailableAlbumsForSerie(
            albumId,
            DEFAULT_ORDER,
            OFFSET,
            LIMIT,
            token
        ).also {
            requestBodyBuilder.logApiCall(
                "getTotalAvailableAlbumsForSerie" to "albumId",
                additionalParams = "albumId = $albumId"
            )
        }
    }

    /*** Subscription and my izneo ***/

    override suspend fun addReviewReport(
        albumId: String?,
        selected: String,
        report: String,
        token: String
    ) {
        // albumId may be null and is passed to the service as is; the report subject and text go
        // in the body.
        apiService.addReviewReport(
            albumId,
            requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "addReviewReport" to "album/{id}/report",
                pairOfFieldNameAndValue = *arrayOf(
                    "subject" to selected,
                    "report" to report
                )
            ),
            token
        )
    }

    override suspend fun addReview(albumId: String, review: String, token: String) {
        // Sends the review text as a single "review" field, with the album id passed by name as
        // albumID.
        apiService.addReview(
            albumID = albumId,
            body = requestBodyBuilder.getRequestBodyByField("addReview" to "album/{id}/add/review", "review", review),
            authorization = token
        )
    }

    override suspend fun getCurrentReadings(offset: Int, token: String): LibraryModelAlbums {
        // The offset is the only paging value sent; the limit shown in the log text is the
        // companion constant.
        return apiService.getCurrentReadings(offset, token)
            .also {
                requestBodyBuilder.logApiCall("getCurrentReadings" to "library-v2/last-readings/{offset}", additionalParams = "offset = $offset, limit = $LIMIT")
            }
    }

    override suspend fun addNewCollection(name: String, token: String) {
        // Creates a collection from a name alone; the server's reply is not read.
        apiService.addNewCollection(
            requestBodyBuilder.getRequestBodyByField("addNewCollection" to "library-v2/collection",
                "name", name),
            authorization = token
        )
    }

    override suspend fun editCollection(collectionId: String, name: String, token: String) {
        // Renaming puts the collection id in the path and sends only the new name in the body.
        apiService.editCollectionName(collectionId,
            requestBodyBuilder.getRequestBodyByField("addNewCollection" to "library-v2/collection",
                "name", name),
            token)
    }

    override suspend fun getUserCollections(token: String): List<UserCollection> {
        return apiService.getUserCollections(token)
            .also {
                requestBodyBuilder.logApiCall("getUserCollections" to "library-v2/collection")
            }
    }

    override suspend fun removeCollection(collectionId: String, token: String) {
        // Deletion needs only the collection id, and the call is logged after the server replies.
        return apiService.removeUserCollection(collectionId, token)
            .also {
                requestBodyBuilder.logApiCall("removeCollection" to "library-v2/collection/{id}/remove", additionalParams = "collectionId = $collectionId")
            }
    }

    override suspend fun addToCollection(
        collectionId: String,
        id: String,
        type: ItemType,
        token: String
    ) {
        // The item type picks the action string: ALBUMS sends "add-album" and SERIES sends
        // "add-serie", each with the same itemId field and edit route.
        when (type) {
            ItemType.ALBUMS -> apiService.editCollection(
                collectionId, requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                    "addToCollection" to "library-v2/collection/{id}/edit",
                    additionalParams = "collectionId: $collectionId",
                    pairOfFieldNameAndValue = *arrayOf(
                        "action" to "add-album",
                        "itemId" to id
                    )),
                token)

            ItemType.SERIES -> apiService.editCollection(
                collectionId, requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                    "addToCollection" to "library-v2/collection/{id}/edit",
                    additionalParams = "collectionId: $collectionId",
                    pairOfFieldNameAndValue = *arrayOf(
                        "action" to "add-serie",
                        "itemId" to id
                    )),
                token)
        }
    }

    override suspend fun removeFromCollection(
        collectionId: String,
        id: String,
        type: ItemType,
        token: String
    ) {
        // Mirrors addToCollection with "remove-album" and "remove-serie", but passes no log text.
        when (type) {
            ItemType.ALBUMS -> apiService.editCollection(collectionId, requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "addToCollection" to "library-v2/collection/{id}/edit",
                pairOfFieldNameAndValue = *arrayOf(
                    "action" to "remove-album",
                    "itemId" to id
                )), token)

            ItemType.SERIES -> apiService.editCollection(collectionId, requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "addToCollection" to "library-v2/collection/{id}/edit",
                pairOfFieldNameAndValue = *arrayOf(
                    "action" to "remove-serie",
                    "itemId" to id
                )), token)
        }
    }

    override suspend fun markAlbumAsRead(albumId: String, isRead: Boolean, token: String) {
        // The read flag is sent as the text "1" or "0" rather than as a boolean.
        apiService.markAlbumAsRead(requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "markAlbumAsRead" to "library-v2/mark-read",
            pairOfFieldNameAndValue = *arrayOf(
                "id" to albumId,
                "read" to if (isRead) "1" else "0"
            )), token )
    }

    override suspend fun showHideAlbumFromLastReadings(albumId: String, isHide: Boolean, token: String) {
        // Hiding sets "remove" to "1", and showing the album again in last readings sends "0".
        apiService.showHideFromLastReadings(requestBodyBuilder.getRequestBodyByFieldsValuePairs(
            "showHideAlbumFromLastReadings" to "library-v2/last-readings/hide-album",
            pairOfFieldNameAndValue = *arrayOf(
                "id" to albumId,
                "remove" to if (isHide) "1" else "0"
            )), token)
    }
}
