/*
 * Shows a list of ReviewReply items in a RecyclerView, one inflated recycler_reply_item row per
 * entry. Each view holder looks up its views once when it is created and wires its two respond
 * controls to the ReplyAdapterListener passed to the constructor. bind fills a row from the shared
 * items list at a given position. Clicks find their item through the holder's current adapter
 * position, and addNewReply appends to the same list and redraws every row.
 */
package fr.torrolix.izneo.player.userinterface

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.torrolix.izneo.player.R
import fr.torrolix.izneo.player.http.model.api_replies.ReviewReply
import fr.torrolix.izneo.player.utils.getAvatarUrl
import fr.torrolix.izneo.player.utils.setResizableText

class RepliesAdapter(val context: Context?, private var items: MutableList<ReviewReply>, private val listener: ReplyAdapterListener): RecyclerView.Adapter<RepliesAdapter.ReviewsViewHolder>() {

    /**
     * Declared inner so that bind and the click handlers can read the adapter's items and listener
     * directly.
     */
    inner class ReviewsViewHolder(mItemView: View) : RecyclerView.ViewHolder(mItemView) {

        private lateinit var avatarImage: ImageView
        private lateinit var userNameTxt: TextView
        private lateinit var superReaderTxt: TextView
        private lateinit var dateAddedTxt: TextView
        private lateinit var reviewTxt: TextView
        private lateinit var commentTxt: TextView
        private lateinit var commentImage: ImageView

        /**
         * The views must be found before the listeners are set, because setupViewsListeners reads
         * the lateinit commentTxt and commentImage fields. In the reverse order it would throw
         * UninitializedPropertyAccessException.
         */
        init {
            setupViews()
            setupViewsListeners()
        }

        fun bind(position: Int){

            val currentItem = items[position]

            // A null author sets the text to null, which leaves the name empty.
            userNameTxt.text = currentItem.author?.login

            // Only an explicit true shows the badge. A null author or a null flag hides it with
            // GONE, so it takes up no space.
            superReaderTxt.visibility = if(currentItem.author?.isSuperReader == true) View.VISIBLE else View.GONE

            // Keeps the "yyyy-MM-dd" part and shows it as "yyyy/MM/dd"
            dateAddedTxt.text = currentItem.addDate?.take(10)?.replace("-", "/")

            reviewTxt.setResizableText(currentItem.reply.toString(), 5, true)

            // The avatar is loaded only when a context was given, and circleCrop draws it as a
            // circle.
            context?.let {
                Glide
                    .with(it)
                    .load(it.getAvatarUrl(items[position].author?.id))
                    .circleCrop()
                    .into(avatarImage)
            }
        }

        private fun setupViews() {
            avatarImage = itemView.findViewById(R.id.avatar_image)
            userNameTxt = itemView.findViewById(R.id.name_textview)
            superReaderTxt = itemView.findViewById(R.id.super_user_textview)
            dateAddedTxt = itemView.findViewById(R.id.date_textview)
            reviewTxt = itemView.findViewById(R.id.comment_textview)
            commentTxt = itemView.findViewById(R.id.respond_textview)
            commentImage = itemView.findViewById(R.id.comment_image)
        }

        /**
         * Both targets do the same thing. The position is read when the click happens, not
         * captured in bind, so it matches the item shown at that moment. Clicks while the row has
         * no adapter position (NO_POSITION) are ignored.
         */
        private fun setupViewsListeners() {
            commentTxt.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onNewReplyClick(items[pos])
            }
            commentImage.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onNewReplyClick(items[pos])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_reply_item, parent,false)

        return ReviewsViewHolder(inflatedView)

    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {

        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends the reply to the end of the list. notifyDataSetChanged then rebinds every visible
     * row, not only the new one.
     */
    fun addNewReply(reply: ReviewReply) {
        Log.d("RepliesAdapter", "addNewReply $reply")
        items.add(reply)
        notifyDataSetChanged()
    }
}
