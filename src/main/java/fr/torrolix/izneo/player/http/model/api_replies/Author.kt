/*
 * Maps a review author from the JSON reply. Every field is nullable and stays null when its key is
 * absent.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

data class Author(
        @SerializedName("id") var id: String? = null,
        @SerializedName("login") var login: String? = null,
        @SerializedName("isSuperReader") var isSuperReader: Boolean? = null,
        @SerializedName("isSuperReaderWoman") var isSuperReaderWoman: Boolean? = null
)
