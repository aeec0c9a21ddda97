/*
 * Declares two suspending Retrofit POST calls that save and load reading bookmarks, each sending a
 * JSON body the caller builds.
 */
package fr.torrolix.izneo.data.retrofit.api

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiServicePlayer {
    @POST("book/updatebookmark")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun saveBookmark(@Body body: RequestBody?): Any

    @POST("book/{albumID}")
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * A null albumID makes Retrofit throw before anything is sent, while a null language just
     * leaves out the Accept-Language header.
     */
    suspend fun loadBookMark(
        @Path("albumID") albumID: String?,
        @Body body: RequestBody?,
        @Header("Accept-Language") language: String?
    ): HashMap<String, Any>
}
