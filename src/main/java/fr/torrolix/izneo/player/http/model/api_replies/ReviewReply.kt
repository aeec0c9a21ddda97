/*
 * Gson-mapped single reply to a review, holding its id, text, date string, author and mentioned
 * user.
 */
package fr.torrolix.izneo.player.http.model.api_replies

import com.google.gson.annotations.SerializedName

/**
 * author and mentionedUser default to fresh empty objects; only author's type admits null.
 */
data class ReviewReply(@SerializedName("id") var id: String? = null,
                  @SerializedName("reply") var reply: String? = null,
                  @SerializedName("addDate") var addDate: String? = null,
                  @SerializedName("author") var author: Author? = Author(),
                  @SerializedName("mentionedUser") var mentionedUser: MentionedUser = MentionedUser())
