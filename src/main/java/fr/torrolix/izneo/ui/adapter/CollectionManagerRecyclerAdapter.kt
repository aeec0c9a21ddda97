/*
 * Lists the user's collections for management, showing each one's name and album count beside a
 * settings button. Items are cast to UserCollection on bind, so each entry must be one at runtime.
 * A tap on a row's settings button hands that row's collection to the onSettingsClick callback
 * supplied by the caller. Unlike a selectable list, this adapter keeps no selection state.
 */
package fr.torrolix.izneo.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.entity.UserCollection

class CollectionManagerRecyclerAdapter<T> constructor(
    private val context: Context?,
    items: List<T>,
    private val onSettingsClick: (UserCollection) -> Unit
) :
    RecyclerView.Adapter<CollectionManagerRecyclerAdapter.CollectionHolder>() {
    private var mTOnItemClickListener: OnItemClickListener<T>? = null
    private val collectionLayout = R.layout.manage_collections_item
    private val mItems: List<T> = items
    /**
     * Each view is looked up as nullable, and bind leaves out any view that the inflated layout
     * lacks.
     */
    class CollectionHolder constructor(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView? = v.findViewById(R.id.textViewTitle)
        val titreAmount: TextView? = v.findViewById(R.id.textViewDescription)
        val settingsButton: ImageButton? = v.findViewById(R.id.settingsButton)
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionHolder {
        val view = LayoutInflater.from(context).inflate(collectionLayout, parent, false)
        return CollectionHolder(view)
    }

    override fun onBindViewHolder(holder: CollectionHolder, position: Int) {
        bind(holder, position)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun bind(holder: CollectionHolder, position: Int) {
        if (holder.title != null) {
            holder.title.text = (mItems[position] as UserCollection).name
        }
        if (holder.titreAmount != null) {
            // The album count is shown in its plain string form, so 12 becomes "12".
            holder.titreAmount.text = (mItems[position] as UserCollection).albumCnt.toString()
        }
        // The lambda captures the position passed to this bind call. A row must be rebound after
        // items move for the button to report the matching collection.
        holder.settingsButton?.setOnClickListener { onSettingsClick(mItems[position] as UserCollection) }
    }

}
