/*
 * Declares the suspending Retrofit calls for catalog, library, collection, wishlist, review,
 * search, purchase and account requests. Every path is relative, so Retrofit appends it to the
 * base URL its instance was built with. It fills each {placeholder} from the matching @Path
 * argument and decodes the reply into the declared type with the configured converter. Most calls
 * take the session token as an Authorization header, which Retrofit leaves out when the argument
 * is null. A null path or body argument throws before sending. Suspending calls send at once and
 * throw on a non-2xx response, and a Unit-returning call discards any reply body.
 */
package fr.torrolix.izneo.data.retrofit.api

import fr.torrolix.izneo.data.entity.ReviewInfo
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.SearchResultOld
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.SerieSublist
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.response.SearchFillItem
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums
import fr.torrolix.izneo.domain.entity.LibraryModelSeries
import fr.torrolix.izneo.domain.entity.TotalAvailableAlbumsWrapper
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.UserShelf
import fr.torrolix.izneo.domain.entity.WishlistModel

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiServiceV9 {
    @GET("shelf")
    suspend fun getCatalogShelf(@Header("Authorization") authorization: String?): List<ShelvesCategoryParcelable>

    @GET("home")
    suspend fun getHome(@Header("Authorization") authorization: String?): ParcelableShelf

    /**
     * Uses the same catalog/{key} path as getSelectionsForShelf but POSTs a body the caller
     * builds, where the GET form sends none.
     */
    @POST("catalog/{key}")
    suspend fun getAboSelectionsForShelf(
        @Path("key") catalogKey: String?, @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): ParcelableShelf

    @GET("catalog/{key}")
    suspend fun getSelectionsForShelf(
        @Path("key") catalogKey: String?,
        @Header("Authorization") authorization: String?
    ): ParcelableShelf

    /**
     * This is one of the few calls without an Authorization header, so the album ID is the only
     * input.
     */
    @GET("album/{albumID}/reviews")
    suspend fun getReviewsForAlbum(@Path("albumID") id: String?): ReviewInfo

    @GET("album/{albumID}")
    suspend fun getInfoForAlbum(
        @Path("albumID") id: String?,
        @Header("Authorization") authorization: String?
    ): AlbumInfo

    /**
     * This overload POSTs a body to library-v2, while the other passes order, offset and limit as
     * path segments. getSeriesFromLibrary POSTs to the same library-v2 path, and on the client
     * side only the decoded type differs.
     */
    @POST("library-v2")
    suspend fun getAlbumsFromLibrary(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): LibraryModelAlbums

    /**
     * The path values are strings here, so order "o", offset "40" and limit "20" request
     * library-v2/albums/o/40/20.
     */
    @GET("library-v2/albums/{order}/{offset}/{limit}")
    suspend fun getAlbumsFromLibrary(
        @Path("order") order: String?,
        @Path("offset") offset: String?,
        @Path("limit") limit: String?,
        @Header("Authorization") authorization: String?
    ): LibraryModelAlbums

    @POST("library-v2")
    suspend fun getSeriesFromLibrary(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): LibraryModelSeries

    /**
     * Uses the library/ prefix rather than library-v2/ and, unlike the GET paging call, also
     * carries a body.
     */
    @POST("library/albums/{order}/{offset}/{limit}")
    suspend fun searchAlbumsFromLibrary(
        @Path("order") order: String?,
        @Path("offset") offset: String?,
        @Path("limit") limit: String?,
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): LibraryModelAlbums

    @GET("serie/{serieID}")
    suspend fun getInfoForSerie(
        @Path("serieID") id: String?,
        @Header("Authorization") authorization: String?
    ): SeriesInfo

    /**
     * With no body on a GET, the static Content-Type is sent as a plain request header rather than
     * labelling a body.
     */
    @GET("library-v2/genres")
    @Headers("Content-Type: application/json")
    suspend fun loadGenres(@Header("Authorization") authorization: String?): List<Genre>

    @GET("library-v2/collections")
    suspend fun getUserCollections(@Header("Authorization") authorization: String?): List<UserCollection>

    @GET("library-v2/collections")
    suspend fun loadUserCollections(@Header("Authorization") authorization: String?): List<UserCollection>

    /**
     * Int path values are written with toString, so offset 20 yields library-v2/last-readings/20,
     * and a null offset throws.
     */
    @GET("library-v2/last-readings/{offset}")
    suspend fun getCurrentReadings(
        @Path("offset") offset: Int?,
        @Header("Authorization") authorization: String?
    ): LibraryModelAlbums

    /**
     * Shares the collection/{id} prefix with editCollectionName but posts to its /edit sub-path.
     * Both return nothing, so success shows only as the absence of an exception.
     */
    @POST("library-v2/collection/{id}/edit")
    suspend fun editCollection(
        @Path("id") collectionID: String?, @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    @POST("library-v2/collection/{id}")
    suspend fun editCollectionName(
        @Path("id") collectionID: String?, @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    @POST("library-v2/collection")
    suspend fun addNewCollection(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    /**
     * Removal is a GET with no body, and a null collectionID throws before any request is made.
     */
    @GET("library-v2/collection/{id}/remove")
    suspend fun removeUserCollection(
        @Path("id") collectionID: String?,
        @Header("Authorization") authorization: String?
    )

    @POST("library-v2/mark-read")
    suspend fun markAlbumAsRead(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    @POST("library-v2/last-readings/hide-album")
    suspend fun showHideFromLastReadings(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    @GET("library-v2/shelves")
    suspend fun getUserShelves(@Header("Authorization") authorization: String?): List<UserShelf>

    /**
     * Offset is an Int here and limit a String, so id "7", order "o", offset 0 and limit "10" give
     * library/7/albums/o/0/10.
     */
    @GET("library/{id}/albums/{order}/{offset}/{limit}")
    suspend fun getTotalAvailableAlbumsForSerie(
        @Path("id") albumID: String?,
        @Path("order") order: String?,
        @Path("offset") offset: Int?,
        @Path("limit") limit: String?,
        @Header("Authorization") authorization: String?
    ): TotalAvailableAlbumsWrapper

    /**
     * All six path segments are filled by name, not by position. A null in any of them throws,
     * including the Int paging values.
     */
    @GET("serie/{serieID}/{type}/{order}/{offset}/{limit}")
    suspend fun getAlbumsForSerie(
        @Path("serieID") serieID: String?,
        @Path("type") type: String?,
        @Path("order") order: String?,
        @Path("offset") offset: Int?,
        @Path("limit") limit: Int?,
        @Header("Authorization") authorization: String?
    ): SerieSublist

    /**
     * Wishlist and library membership changes are all GETs keyed only by the album ID, and they
     * return nothing.
     */
    @GET("wishlist/add/{albumID}")
    suspend fun addToWishList(
        @Path("albumID") albumId: String?,
        @Header("Authorization") authorization: String?
    )

    @GET("wishlist/remove/{albumID}")
    suspend fun removeFromWishList(
        @Path("albumID") albumId: String?,
        @Header("Authorization") authorization: String?
    )

    @GET("library/add/{albumID}")
    suspend fun addToLibrary(
        @Path("albumID") albumId: String?,
        @Header("Authorization") authorization: String?
    )

    @GET("library/remove/{albumID}")
    suspend fun removeFromLibrary(
        @Path("albumID") albumId: String?,
        @Header("Authorization") authorization: String?
    )

    @POST("album/{id}/add/review")
    suspend fun addReview(
        @Path("id") albumID: String?, @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    @POST("album/{id}/report")
    suspend fun addReviewReport(
        @Path("id") albumID: String?, @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    /**
     * The static JSON Content-Type replaces whatever media type the caller's RequestBody carries.
     */
    @Headers("Content-Type: application/json")
    @POST("album/{albumID}/rating")
    suspend fun rateAlbum(
        @Path("albumID") albumId: String?, @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    )

    /**
     * Path values are URL-encoded, so a search text of a/b becomes search/a%2Fb/0 for offset 0
     * instead of adding a segment. Spaces become %20.
     */
    @Headers("Content-Type: application/json")
    @POST("search/{search}/{offset}")
    suspend fun searchSerie(
        @Path("search") search: String?,
        @Path("offset") offset: Int?,
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): SearchResultOld

    @POST("list")
    suspend fun getList(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): List<SerieParcelable>

    @Headers("Content-Type: application/json")
    @POST("genre")
    suspend fun getGenres(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): List<SearchFillItem>

    /**
     * Sends no Authorization header, as is also true of register, loginFacebook and resetPassword.
     */
    @Headers("Content-Type: application/json")
    @POST("login")
    suspend fun login(@Body body: RequestBody?): UserDetailsResponse

    /**
     * The three inapp calls name the header parameter author, but it fills the same Authorization
     * header as elsewhere.
     */
    @POST("inapp/purchase")
    suspend fun sendInAppResponse(@Body body: RequestBody?, @Header("Authorization") author: String?): HashMap<String, String>

    @POST("inapp/free")
    suspend fun buyFreeAlbum(@Body body: RequestBody?, @Header("Authorization") author: String?): HashMap<String, Any>

    @POST("inapp/subscribe")
    suspend fun sendSubscribeResponse(@Body body: RequestBody?, @Header("Authorization") author: String?): HashMap<String, String>

    @Headers("Content-Type: application/json")
    @POST("subscription-catalog")
    suspend fun getSubscriptions(@Header("Authorization") author: String?): ParcelableShelf

    @Headers("Content-Type: application/json")
    @POST("shelf")
    suspend fun getAboCatalogShelf(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): List<ShelvesCategoryParcelable>

    @Headers("Content-Type: application/json")
    @POST("home")
    suspend fun getAboHome(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): ParcelableShelf

    /**
     * Returns Unit, so a failed reset shows up only as a thrown exception.
     */
    @Headers("Content-Type: application/json")
    @POST("user/password/forget")
    suspend fun resetPassword(@Body body: RequestBody?)

    @Headers("Content-Type: application/json")
    @POST("register")
    suspend fun register(@Body body: RequestBody?): UserDetailsResponse

    @Headers("Content-Type: application/json")
    @POST("login/facebook")
    suspend fun loginFacebook(@Body body: RequestBody?): UserDetailsResponse

    /**
     * This is also a POST without a body, and its reply is still decoded as UserDetailsResponse.
     */
    @POST("user/delete")
    @Headers("Content-Type: application/json")
    suspend fun delete(@Header("Authorization") authorization: String?): UserDetailsResponse

    @Multipart
    @POST("user/upload/avatar")
    fun uploadUserImage(@Part image: MultipartBody.Part?, @Header("Authorization") authorization: String?): Call<Any>

    @GET("user")
    @Headers("Content-Type: application/json")
    suspend fun getUserDetails(@Header("Authorization") authorization: String?): UserDetailsResponse

    @Headers("Content-Type: application/json")
    @POST("user/preference/save")
    suspend fun updateMyIzneo(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): UserDetailsResponse

    @Headers("Content-Type: application/json")
    @POST("user/update")
    suspend fun updateUser(
        @Body body: RequestBody?,
        @Header("Authorization") authorization: String?
    ): UserDetailsResponse

    /**
     * Offset 0 gives wishlist/0, and a null offset throws rather than requesting wishlist/.
     */
    @GET("wishlist/{offset}")
    suspend fun getWishlist(
        @Path("offset") offset: Int?,
        @Header("Authorization") authorization: String?
    ): WishlistModel
}
