/*
 * Gson-mapped review with its text, date and author strings, reply count, version, a super-reader
 * flag and a nested Like of counts.
 */
package fr.torrolix.izneo.player.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null and defaults to an empty string; the JSON key review fills the text
 * property.
 */
data class Review(
    @SerializedName("id") var id: String = "",
    @SerializedName("review") var text: String? = null,
    @SerializedName("addDate") var addDate: String? = null,
    @SerializedName("author") var author: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("replyCount") var replyCount: Int? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("isSuperReader") var isSuperReader: Boolean? = null,
    @SerializedName("likes") var likes: Like? = null
)
