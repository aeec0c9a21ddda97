/*
 * Gson-mapped page of review replies: a nullable count and a list defaulting to empty.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

data class Replies(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("data") var data: ArrayList<ReviewReply> = arrayListOf()
)
