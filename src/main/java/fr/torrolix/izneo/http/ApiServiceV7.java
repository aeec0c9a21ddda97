/*
 * Declares Retrofit calls to a web API, each a form-encoded POST whose relative path is resolved
 * against the Retrofit base URL. Callers receive a Call to execute or enqueue.
 */
package fr.torrolix.izneo.http;

import fr.torrolix.izneo.http.model.UserDetailsResponse;
import fr.torrolix.izneo.model.Filters;
import fr.torrolix.izneo.model.PurchaseInfo;
import fr.torrolix.izneo.model.Selection;
import fr.torrolix.izneo.model.Shelf;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiServiceV7 {

    /**
     * Offset and count go into the path; for example, shelf "new", offset 0 and count 20 give
     * new/list/0-20.json. Retrofit leaves out null form fields, so unused filters can be passed as
     * null.
     */
    @FormUrlEncoded
    @POST("{shelf}/list/{offset}-{count}.json")
    Call<Selection> getList(@Path("shelf") String shelf, @Path("offset") int offset, @Path("count") int count, @Field("genre") String genre, @Field("event") String event, @Field("serie") String serie, @Field("author") String author, @Field("publisher") String publisher, @Field("reference") String reference, @Field("subscription") Integer subscription, @Field("parental_control") String parentalControl);

    /**
     * Sends the credentials as form fields and maps the reply to UserDetailsResponse.
     */
    @FormUrlEncoded
    @POST("user/login.json")
    Call<UserDetailsResponse> login(@Field("login") String login, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/loginorange.json")
    Call<UserDetailsResponse> loginOrange(@Field("ise2") String ise2);

    @FormUrlEncoded
    @POST("search/filter.json")
    Call<List<Filters>> getFilters(@Field("token") String token, @Field("subscription") Integer subscription);

    /**
     * The token goes in the form body while paging goes in the path; offset 40 and count 20 give
     * all/subscription/40-20.json.
     */
    @FormUrlEncoded
    @POST("all/subscription/{offset}-{count}.json")
    Call<Shelf> getSubscriptions(@Field("token") String token, @Path("offset") int offset, @Path("count") int count, @Field("filters") String filters, @Field("parental_control") String parentalControl);

    @FormUrlEncoded
    @POST("user/purchaseInfos.json")
    Call<PurchaseInfo> purchaseInfos(@Field("token") String token);

    /**
     * Returns the raw ResponseBody with no conversion.
     */
    @FormUrlEncoded
    @POST("user/orangedisable.json")
    Call<ResponseBody> unlinkOrange(@Field("token") String token);
}
