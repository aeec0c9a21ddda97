/*
 * initialize builds one Retrofit BookService over the base URL string resource, and every later
 * request adds a bearer header made from the token last passed to setToken. getReviews reports
 * each outcome (reply, HTTP error code or network failure) to a BookApiCallback. Every other call
 * goes through onSuccess, which runs its action only on a successful HTTP status and drops errors
 * and network failures without telling the caller. The replies are parsed with Gson into the reply
 * classes.
 */
package fr.torrolix.izneo.player.http.model

import android.content.Context
import com.google.gson.Gson
import fr.torrolix.izneo.player.R
import fr.torrolix.izneo.player.http.BookDatasource
import fr.torrolix.izneo.player.http.BookService
import fr.torrolix.izneo.player.http.model.api_replies.AddReviewReply
import fr.torrolix.izneo.player.http.model.api_replies.GetReplyReply
import fr.torrolix.izneo.player.http.model.api_replies.GetReviewReply
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the reader's review calls (reviews of an album, likes, replies, new reviews, reports) for
 * the user whose token the player sets. initialize must run first, once, from the application.
 */
object ReviewDataSource {

    /**
     * Assigned only by initialize; any request made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: BookService

    /**
     * Null until setToken runs; requests are still sent then, with a header whose token part is
     * empty.
     */
    private var token: String? = null

    @JvmStatic
    fun initialize(context: Context) {
        // Calling initialize again replaces the service with one on a new OkHttpClient.
        service = Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(context.getString(R.string.clean_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BookService::class.java)
    }

    fun setToken(token: String?) {
        this.token = token
    }

    private fun authorization() = "Bearer " + (token ?: "")

    /**
     * Turns the pairs into one JSON object, e.g. "text" to "hi", "toId" to null gives
     * {"text":"hi"}, because Gson leaves out null map values by default.
     */
    private fun jsonBody(vararg fields: Pair<String, String?>): RequestBody =
        Gson().toJson(fields.toMap()).toRequestBody("application/json".toMediaType())

    /**
     * Enqueues asynchronously; the action may receive a null body even on success, and neither
     * HTTP errors nor network failures reach it.
     */
    private fun <T> Call<T>.onSuccess(action: (T?) -> Unit) = enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) action(response.body())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {}
    })

    /** Hands the callback the user's own review and the album's other reviews, as a Pair. */
    fun getReviews(albumId: String, callback: BookDatasource.BookApiCallback) {
        // Unlike the calls below, every outcome reaches the callback: onRequestCompleted with the
        // reply, onError with the HTTP code, or onNetworkError with the failure's message.
        service.getReviewsForAlbum(albumId, authorization()).enqueue(object : Callback<GetReviewReply> {
            override fun onResponse(call: Call<GetReviewReply>, response: Response<GetReviewReply>) {
                val reply = response.body()
                // A successful status without a body also counts as an error, e.g. a 204 reply
                // gives "reviews: 204".
                if (response.isSuccessful && reply != null) callback.onRequestCompleted(reply)
                else callback.onError("reviews: " + response.code())
            }

            override fun onFailure(call: Call<GetReviewReply>, t: Throwable) {
                callback.onNetworkError(t.localizedMessage)
            }
        })
    }

    /**
     * The four like and dislike calls ignore the reply body and call onDone only on a successful
     * status.
     */
    fun likeReview(reviewId: String, onDone: () -> Unit) =
        service.like(reviewId, authorization()).onSuccess { onDone() }

    fun unLikeReview(reviewId: String, onDone: () -> Unit) =
        service.unLike(reviewId, authorization()).onSuccess { onDone() }

    fun dislikeReview(reviewId: String, onDone: () -> Unit) =
        service.dislike(reviewId, authorization()).onSuccess { onDone() }

    fun unDislikeReview(reviewId: String, onDone: () -> Unit) =
        service.unDislike(reviewId, authorization()).onSuccess { onDone() }

    /**
     * A null toId is left out of the body; onAdded is skipped when the reply has no body.
     */
    fun addReply(reviewId: String, text: String, toId: String?, onAdded: (GetReplyReply) -> Unit) =
        service.addReply(reviewId, jsonBody("text" to text, "toId" to toId), authorization())
            .onSuccess { reply -> reply?.let(onAdded) }

    /** Hands the callback the id of the new review. */
    fun addReview(albumId: String, text: String, onAdded: (String) -> Unit) =
        service.addReview(albumId, jsonBody("review" to text), authorization())
            .onSuccess { reply: AddReviewReply? -> reply?.let { onAdded(it.id) } }

    /**
     * The result is not reported; failures pass unnoticed.
     */
    fun addReport(albumId: String, text: String, type: String) =
        service.addAlbumReport(albumId, jsonBody("text" to text, "type" to type), authorization())
            .onSuccess { }
}
