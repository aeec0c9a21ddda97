package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

/**
 * Reply to album/{id}/add/review: the id of the review created (or replaced). It stays an empty
 * string when the reply omits the key.
 */
data class AddReviewReply(
    @SerializedName("id") var id: String = ""
)
