/*
 * Declares the Retrofit endpoints for the book API and for album reviews, relative to the base URL
 * set in BookDatasource. Book calls carry the token as a query parameter or in a JSON body, while
 * album and review calls take it as an Authorization header. ResponseBody return types hand raw
 * bytes to the caller, and Object return types let Gson parse any JSON into generic maps and
 * lists.
 */
package fr.torrolix.izneo.player.http;

import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply;
import fr.torrolix.izneo.player.http.model.BookApiReplies.GetBookReply;
import fr.torrolix.izneo.player.http.model.BookUser;
import fr.torrolix.izneo.player.http.model.api_replies.AddReviewReply;
import fr.torrolix.izneo.player.http.model.api_replies.GetReplyReply;
import fr.torrolix.izneo.player.http.model.api_replies.GetReviewReply;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookService {
    /**
     * Gson serializes BookUser as the JSON body, and the header states the content type
     * explicitly.
     */
    @Headers("Content-Type:application/json")
    @POST("book/gettoken")
    Call<BookApiReply> getToken(@Body BookUser user);


    /**
     * A POST with no body parameter: the inputs travel only in the path, the query and a header.
     */
    @POST("book/{id}")
    Call<GetBookReply> getBook(@Path("id") String bookId, @Query("token") String token, @Header("Accept-Language") String cLang);
    /**
     * The token goes in the body; use BookDatasource.createRequestBodyWithField to build it.
     */
    @POST("book/{id}/thumbnails")
    Call<ResponseBody> getBookThumbnails(@Path("id") String bookId, @Body RequestBody body);
    /**
     * The page id fills the second path segment, and the reply comes back as raw bytes for the
     * caller to handle.
     */
    @POST("book/{id}/{page}")
    Call<ResponseBody> getBookPage(@Path("id") String bookId, @Path("page") String page, @Query("token") String token);


    @POST("album/{id}/report")
    Call<Object> addAlbumReport(@Path("id") String albumId, @Body RequestBody body, @Header("Authorization") String token);

    /**
     * The same endpoint is declared twice: this one parses into GetReviewReply, and the Raw
     * variant below returns the body untouched.
     */
    @GET("album/{albumID}/reviews")
    Call<GetReviewReply> getReviewsForAlbum(@Path("albumID") String albumID, @Header("Authorization") String token);


    @GET("album/{albumID}/reviews")
    Call<ResponseBody> getReviewsForAlbumRaw(@Path("albumID") String albumID, @Header("Authorization") String token);


    @POST("review/{id}/replies/add")
    Call<GetReplyReply> addReply(@Path("id") String reviewID, @Body RequestBody body, @Header("Authorization") String token);

    @POST("album/{id}/add/review")
    Call<AddReviewReply> addReview(@Path("id") String albumId, @Body RequestBody body, @Header("Authorization") String token);

    /**
     * Each change of like state has its own GET path, so liking and undoing a like are separate
     * requests.
     */
    @GET("like-album-review/{id}/like")
    Call<Object> like(@Path("id") String reviewId, @Header("Authorization") String token);
    @GET("like-album-review/{id}/unlike")
    Call<Object> unLike(@Path("id") String reviewId, @Header("Authorization") String token);
    @GET("like-album-review/{id}/dislike")
    Call<Object> dislike(@Path("id") String reviewId, @Header("Authorization") String token);
    @GET("like-album-review/{id}/undislike")
    Call<Object> unDislike(@Path("id") String reviewId, @Header("Authorization") String token);
}
