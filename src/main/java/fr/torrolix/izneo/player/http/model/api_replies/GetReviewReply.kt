/*
 * Carries a book's reviews, the user's own review and a count, and exposes them through
 * BookApiReply.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import android.util.Pair

import com.google.gson.annotations.SerializedName

import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply
import fr.torrolix.izneo.player.model.Review

data class GetReviewReply(
        @SerializedName("userReview") val userReview: Review? = Review(),
        @SerializedName("count") val count: Int? = 0,
        @SerializedName("reviews") val data: List<Review>? = emptyList()
) : BookApiReply {
    /**
     * Copies data into a new ArrayList, so a null list becomes empty. userReview may still be
     * null, and count is left out of the pair.
     */
    override fun obtainData(): Pair<Review?, List<Review>> =
        Pair(userReview, ArrayList<Review>().also { it.addAll(data ?: emptyList()) })

    override fun getStatus(): String = ""
}
