/*
 * Receives the reply whose respond control was tapped in a row.
 */
package fr.torrolix.izneo.player.userinterface

import fr.torrolix.izneo.player.http.model.api_replies.ReviewReply

interface ReplyAdapterListener {

    fun onNewReplyClick(reply: ReviewReply)

}
