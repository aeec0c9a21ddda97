/*
 * Holds a mentioned user's id and login, both nullable and defaulting to null.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

data class MentionedUser(
    @SerializedName("id") var id: String? = null,
    @SerializedName("login") var login: String? = null
)
