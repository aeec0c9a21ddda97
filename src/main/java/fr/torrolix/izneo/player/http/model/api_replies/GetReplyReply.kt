/*
 * Reads a reply's id from JSON, defaulting to an empty string.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

data class GetReplyReply(
    @SerializedName("id") var id: String = ""
)
