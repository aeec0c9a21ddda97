package fr.torrolix.izneo.player.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are "like" and "dislike", not the Kotlin property names.
 */
data class Like(
    @SerializedName("like") var likeCount: Int? = null,
    @SerializedName("dislike") var dislikeCount: Int? = null,
    @SerializedName("user") var user: Int? = null
) {
    // The no-argument form starts every count at zero instead of null.
    constructor() : this(0, 0, 0)
}
