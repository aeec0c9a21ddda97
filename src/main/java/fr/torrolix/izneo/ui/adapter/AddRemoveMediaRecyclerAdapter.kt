/*
 * Shows the user's collections as rows that a tap switches between selected and unselected, so
 * media can be added to or removed from them. Selection is kept in the caller's mutable set of
 * adapter positions. The adapter reads that set on bind and edits it on click. The holder's click
 * handler restyles the row in place, updates the set, then passes the collection id to the
 * selected or deselected callback.
 */
package fr.torrolix.izneo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.entity.UserCollection

/**
 * Items are cast to UserCollection on bind and on click, so each item must be one at runtime or a
 * ClassCastException is thrown.
 */
class AddRemoveMediaRecyclerAdapter<T> constructor(
    private val context: Context?,
    items: List<T>,
    private val selectedItems: MutableSet<Int>,
    private val onCollectionSelected: (String) -> Unit,
    private val onCollectionDeselected: (String) -> Unit
) :
    RecyclerView.Adapter<AddRemoveMediaRecyclerAdapter<T>.CollectionHolder>() {
    private var mTOnItemClickListener: OnItemClickListener<T>? = null
    private val collectionLayout = R.layout.add_remove_media_item
    private val mItems: List<T> = items
    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionHolder {
        val view = LayoutInflater.from(context).inflate(collectionLayout, parent, false)
        return CollectionHolder(view)
    }

    override fun onBindViewHolder(holder: CollectionHolder, position: Int) {
        bind(holder, position)
        holder.itemView.isActivated = this.isSelected(position)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Always restores the white background, black text and hidden check mark first, because a
     * recycled holder may still carry the selected look of another position.
     */
    private fun bind(holder: CollectionHolder, position: Int) {
        if (holder.title != null) {
            holder.title.text = (mItems[position] as UserCollection).name
        }
        holder.itemView.setOnClickListener(holder)
        holder.layout.background = context?.let { ContextCompat.getDrawable(it, R.color.white) }
        holder.title?.setTextColor(Color.BLACK)
        holder.itemView.findViewById<ImageView>(R.id.markDoneImageView)?.visibility = View.INVISIBLE
        // With the set {0, 3}, position 3 gets the black background, white text and check mark,
        // and position 1 keeps the defaults.
        for (number in selectedItems) {
            if (position == number) holder.selectItem()
        }
    }

    private fun isSelected(position: Int): Boolean {
        return selectedItems.contains(position)
    }


    inner class CollectionHolder constructor(v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        val layout: ConstraintLayout = v.findViewById<ConstraintLayout>(R.id.item_background)!!
        val title: TextView? = v.findViewById(R.id.textViewTitle)
        private val markDoneImageView: ImageView? = v.findViewById(R.id.markDoneImageView)

        override fun onClick(view: View) {
            // NO_POSITION means the holder is not currently bound to an item, and the click is
            // then ignored.
            val adapterPosition: Int = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) toggleSelection(adapterPosition)
        }

        /**
         * Membership in the shared set decides the branch: a selected position reverts to the
         * default look and leaves the set, otherwise it gains the selected look and joins it; the
         * id callback fires after the set changes.
         */
        private fun toggleSelection(position: Int) {
            if (selectedItems.contains(position)) {
                layout.background = context?.let { ContextCompat.getDrawable(it, R.color.white) }
                title?.setTextColor(Color.BLACK)
                markDoneImageView?.visibility = View.INVISIBLE
                selectedItems.remove(position)
                onCollectionDeselected(((mItems[position] as UserCollection).id))
            } else {
                layout.background = context?.let { ContextCompat.getDrawable(it, R.color.black) }
                title?.setTextColor(Color.WHITE)
                markDoneImageView?.visibility = View.VISIBLE
                selectedItems.add(position)
                onCollectionSelected(((mItems[position] as UserCollection).id))
            }
        }

        /**
         * Only restyles the row, without touching the set or firing callbacks, so bind can reuse
         * it for rows already selected.
         */
        fun selectItem() {
            layout.background = context?.let { ContextCompat.getDrawable(it, R.color.black) }
            title?.setTextColor(Color.WHITE)
            markDoneImageView?.visibility = View.VISIBLE
        }

    }
}
