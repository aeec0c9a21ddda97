/*
 * Wraps the replies payload as a BookApiReply and exposes its reply list as the data.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply

data class GetRepliesReply(
        @SerializedName("replies") var replies: Replies? = Replies(),
) : BookApiReply {

    /**
     * Yields null when replies itself is null.
     */
    override fun obtainData(): List<ReviewReply>? = replies?.data

    /**
     * Returns the literal text "null", not a null value.
     */
    override fun getStatus(): String = "null"
}
