/*
 * Declares the Retrofit HTTP endpoints for albums, series, library, user account, wishlist,
 * search, catalog shelves and in-app purchases. Retrofit builds an implementation from these
 * annotations. Each method only returns a Call, and no request is sent until the caller runs
 * execute() or enqueue() on it; each Call can be run once. Relative paths without a leading slash
 * are resolved against the service's base URL, so that URL needs a trailing slash. Most calls take
 * the token as an Authorization header argument, so the interface keeps no session state of its
 * own.
 */
package fr.torrolix.izneo.data.retrofit.api;

import fr.torrolix.izneo.data.entity.ReviewInfo;
import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.entity.model.ParcelableShelf;
import fr.torrolix.izneo.data.entity.model.SerieParcelable;
import fr.torrolix.izneo.data.entity.model.SerieSublist;
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.data.response.SearchFillItem;
import fr.torrolix.izneo.data.response.UserDetailsResponse;
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums;
import fr.torrolix.izneo.domain.entity.SearchResult;
import fr.torrolix.izneo.domain.entity.SerieInfoNew;
import fr.torrolix.izneo.domain.entity.TotalAvailableAlbumsWrapper;
import fr.torrolix.izneo.domain.entity.WishlistModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Uses Kotlin's Deprecated annotation rather than Java's, so javac gives Java callers no
 * deprecation warning.
 */
@kotlin.Deprecated(message = "User ApiServiceV9 instead")
public
interface ApiServiceV8 {

    /**
     * The path "home" is also declared as a POST in getAboHome. The HTTP method alone selects
     * which one the server receives, and this GET variant sends no body.
     */
    @GET("home")
    Call<ParcelableShelf> getHome(@Header("Authorization") String authorization);

    @GET("event/{key}")
    Call<ParcelableShelf> getEvent(@Path("key") String key);

    /**
     * A null Authorization value makes Retrofit leave the header out. A null path value such as
     * albumID instead makes building the request throw IllegalArgumentException.
     */
    @GET("album/{albumID}")
    Call<AlbumInfo> getInfosForAlbum(@Path("albumID") String album, @Header("Authorization") String authorization);

    @GET("album/{albumID}/reviews")
    Call<ReviewInfo> getReviewsForAlbum(@Path("albumID") String album);

    @POST("album/{id}/add/review")
    Call<Object> addReview(@Path("id") String album, @Body RequestBody json, @Header("Authorization") String authorization);

    @POST("album/{id}/report")
    Call<Object> addReviewReport(@Path("id") String album, @Body RequestBody json, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("album/{albumID}/rating")
    Call<Object> rateAlbum(@Path("albumID") String album, @Body RequestBody json, @Header("Authorization") String authorization);

    @GET("serie/{serieID}")
    Call<SerieInfoNew> getInfosForSerie(@Path("serieID") String serie, @Header("Authorization") String authorization);

    /**
     * All five path values are strings and are percent-encoded. For example, serie "12", type "a",
     * order "asc", offset "0" and limit "20" give "serie/12/a/asc/0/20". A slash inside a value
     * becomes %2F rather than a new segment.
     */
    @GET("serie/{serieID}/{type}/{order}/{offset}/{limit}")
    Call<SerieSublist> getAlbumsForSerie(@Path("serieID") String serie, @Path("type") String type, @Path("order") String order, @Path("offset") String offset, @Path("limit") String limit, @Header("Authorization") String authorization);

    @GET("library/{id}/albums/{order}/{offset}/{limit}")
    Call<TotalAvailableAlbumsWrapper> getTotalAvailableAlbumsForSerie(@Path("id") String serie, @Path("order") String orderBy, @Path("offset") String offset, @Path("limit") String limit, @Header("Authorization") String authorization);

    @GET("library/albums/{order}/{offset}/{limit}")
    Call<LibraryModelAlbums> getAlbumsFromLibrary(@Path("order") String orderBy, @Path("offset") String offset, @Path("limit") String limit, @Header("Authorization") String authorization);

    /**
     * Same path as getAlbumsFromLibrary but sent as POST with a filter body; paging still travels
     * in the path.
     */
    @POST("library/albums/{order}/{offset}/{limit}")
    Call<LibraryModelAlbums> searchAlbumsFromLibrary(@Path("order") String orderBy, @Path("offset") String offset, @Path("limit") String limit, @Body RequestBody json, @Header("Authorization") String authorization);

    /**
     * Adding and removing use GET, so the change is carried by the request path alone, with no
     * body.
     */
    @GET("library/add/{albumID}")
    Call<Object> addToLibrary(@Path("albumID") String album, @Header("Authorization") String authorization);

    @GET("library/remove/{albumID}")
    Call<Object> removeFromLibrary(@Path("albumID") String album, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("login")
    Call<UserDetailsResponse> login(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("user/update")
    Call<UserDetailsResponse> updateUser(@Body RequestBody body, @Header("Authorization") String authorization);


    @Headers("Content-Type: application/json")
    @POST("user/preference/save")
    Call<UserDetailsResponse> updateMyIzneo(@Body RequestBody body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/delete")
    Call<UserDetailsResponse> delete(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("login/facebook")
    Call<UserDetailsResponse> loginFacebook(@Body RequestBody body);

    @Multipart
    @POST("user/upload/avatar")
    Call<Object> uploadUserImage(@Part MultipartBody.Part image, @Header("Authorization") String authorization);

    @GET("user")
    @Headers("Content-Type: application/json")
    Call<UserDetailsResponse> getUserDetails(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("register")
    Call<UserDetailsResponse> register(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("user/password/forget")
    Call<Object> resetPassword(@Body RequestBody body);

    @GET("wishlist/add/{albumID}")
    Call<Object> addToWishList(@Path("albumID") String id, @Header("Authorization") String authorization);

    @GET("wishlist/remove/{albumID}")
    Call<Object> removeFromWishList(@Path("albumID") String id, @Header("Authorization") String authorization);

    /**
     * The search text sits in the URL path, so "one piece" with offset 0 becomes
     * "search/one%20piece/0". Integer offsets are turned into text with toString, and a null
     * offset fails like any null path value.
     */
    @Headers("Content-Type: application/json")
    @POST("search/{search}/{offset}")
    Call<SearchResult> searchSerie(@Path("search") String id, @Path("offset") Integer offset, @Body RequestBody json, @Header("Authorization") String authorization);

    @GET("wishlist/{offset}")
    Call<WishlistModel> getWishlist(@Path("offset") Integer offset, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("subscription-catalog")
    Call<ParcelableShelf> getSubscriptions(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("shelf")
    Call<List<ShelvesCategoryParcelable>> getAboCatalogShelf(@Body RequestBody body, @Header("Authorization") String authorization);

    @GET("shelf")
    Call<List<ShelvesCategoryParcelable>> getCatalogShelf(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("home")
    Call<ParcelableShelf> getAboHome(@Body RequestBody body, @Header("Authorization") String authorization);

    @POST("list")
    Call<List<SerieParcelable>> getList(@Body RequestBody json, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("genre")
    Call<List<SearchFillItem>> getGenres(@Body RequestBody json, @Header("Authorization") String authorization);

    /**
     * GET and POST share catalog/{key}; the POST variant adds a body, as getAboHome and
     * getAboCatalogShelf do for home and shelf.
     */
    @POST("catalog/{key}")
    Call<ParcelableShelf> getAboSelectionsForShelf(@Path("key") String key, @Body RequestBody requestBody, @Header("Authorization") String authorization);

    @GET("catalog/{key}")
    Call<ParcelableShelf> getSelectionsForShelf(@Path("key") String key, @Header("Authorization") String authorization);

    /**
     * These purchase endpoints return the response body as a raw map instead of a typed model, so
     * callers read its fields by key.
     */
    @POST("inapp/purchase")
    Call<HashMap<String, String>> sendInAppResponse(@Body RequestBody requestBody, @Header("Authorization") String authorization);

    @POST("inapp/free")
    Call<HashMap<String, Object>> buyFreeAlbum(@Body RequestBody requestBody, @Header("Authorization") String authorization);

    @POST("inapp/subscribe")
    Call<HashMap<String, String>> sendSubscribeResponse(@Body RequestBody requestBody, @Header("Authorization") String authorization);
}
