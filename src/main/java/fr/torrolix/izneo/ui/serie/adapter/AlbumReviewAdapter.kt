/*
 * Shows review models in a RecyclerView, each row with the review's HTML rendered as styled text,
 * the author's avatar loaded through Glide, the author name and a badge for super readers. A
 * parallel list of booleans, indexed by adapter position, records which rows are expanded, and
 * setList rebuilds it with the items so both lists keep the same length. Tapping a row flips its
 * flag and rebinds it, switching between four lines and no limit and swapping the label and arrow.
 */
package fr.torrolix.izneo.ui.serie.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.todddavies.components.progressbar.Main
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.ReviewModel
import fr.torrolix.izneo.data.extensions.extension.checkIfEllipsized

class AlbumReviewAdapter(
    val context: Context,
    private var items: List<ReviewModel>
) : RecyclerView.Adapter<AlbumReviewHolder>() {

    /**
     * One flag per initial item, all starting collapsed.
     */
    private val expandTables : MutableList<Boolean> = MutableList(items.size) { false }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumReviewHolder {
        return AlbumReviewHolder(LayoutInflater.from(context).inflate(R.layout.item_review, parent, false))
    }

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: AlbumReviewHolder, position: Int) {
        val item = items[position]

        holder.tvReview.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(item.review, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(item.review)
        Glide.with(context)
            .load(context.getString(R.string.base_url, "fr") + "images/user/" + item.userId + "-w220.jpg")
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(Main.pxFromDp(context, 10f))))
            .into(holder.imgReviewUser)

        holder.tvReviewUser.text = item.author
        holder.cstSuper.visibility = if (item.isSuperReader) View.VISIBLE else View.GONE

        // Collapsed rows show at most four lines, so longer reviews end up ellipsized.
        holder.tvReview.maxLines = if (expandTables[position]) Integer.MAX_VALUE else 4
        holder.tvReadMore.text = if (expandTables[position]) context.getString(R.string.Serie_review_readLess) else context.getString(R.string.Serie_review_readMore)
        holder.imgReadMore.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (expandTables[position]) {
                    R.drawable.ic_black_arrow_up
                } else {
                    R.drawable.ic_black_arrow_down
                }
            )
        )

        // Posting waits until the text has been laid out, since ellipsis can only be detected
        // afterwards.
        holder.tvReview.post {
            holder.tvReadMore.visibility = if (holder.tvReview.checkIfEllipsized() || expandTables[position]) View.VISIBLE else View.GONE
            holder.imgReadMore.visibility = if (holder.tvReview.checkIfEllipsized() || expandTables[position]) View.VISIBLE else View.GONE
        }

        // A tap toggles only when the text is cut off or already expanded, so short reviews ignore
        // taps.
        holder.itemView.setOnClickListener {
            if (holder.tvReview.checkIfEllipsized() || expandTables[position]) {
                updateTextView(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<ReviewModel>) {
        // Reviews with a null text are dropped before the flags are sized.
        items = list.filter { model -> model.review != null }
        expandTables.clear()
        items.forEach { _ -> expandTables.add(false) }
        notifyDataSetChanged()
    }

    private fun updateTextView(position: Int) {
        // Flipping the flag and rebinding only this row reapplies the line limit, label and arrow.
        expandTables[position] = !expandTables[position]
        this.notifyItemChanged(position)
    }
}
