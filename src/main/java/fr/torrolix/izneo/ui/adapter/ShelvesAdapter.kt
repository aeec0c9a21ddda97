/*
 * Binds a list of shelf sublists into data-binding layouts and picks one of two layouts per row. A
 * row whose selection is null or empty uses the slider layout and binds the whole sublist. Any
 * other row uses the selection layout and binds only the first selection entry. Row clicks go to
 * an optional listener with the position and raw item.
 */
package fr.torrolix.izneo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld

/**
 * T is generic, but getItem and getItemViewType cast every item to ShelfSublistOld.
 */
class ShelvesAdapter<T>(
    private val mVariableId: Int,
    private val mItems: MutableList<T>?,
    private val mAdditionalVariableId: Int,
    private val mAdditionalParameters: Any?
) : RecyclerView.Adapter<ShelvesAdapter.BindingHolder>() {
    private val mSelectionLayout = R.layout.shelf_selection
    private val mSliderLayout = R.layout.shelf_slider
    private var mTOnItemClickListener: OnItemClickListener<T>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == ViewType.SLIDER) mSliderLayout else mSelectionLayout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // This may be the whole sublist or only its first selection entry, depending on the row's
        // view type.
        val boundItem: Any = getItem(position)

        /** Set Listener */
        if (holder.binding != null && holder.binding!!.root != null) {
            // The listener captures the position at bind time, so it relies on removeAt
            // renotifying later rows after a removal.
            holder.binding!!.root!!.setOnClickListener {
                if (mTOnItemClickListener != null) {
                    val item = mItems?.get(position)
                    if (item != null) {
                        mTOnItemClickListener?.onItemClick(position, item)
                    }
                }
            }
        }


        /** Set data  */holder.binding?.setVariable(mVariableId, boundItem)

        /** Set additional parameters */
        if (mAdditionalParameters != null) {
            // The extra variable is bound only when parameters were given, under the second
            // variable id.
            holder.binding?.setVariable(mAdditionalVariableId, mAdditionalParameters)
        }
    }

    /**
     * For example, a sublist with a 3-entry selection binds selection[0], while one with an empty
     * selection binds the sublist itself.
     */
    private fun getItem(position: Int): Any {
        return if (getItemViewType(position) == ViewType.SELECTION) {
            (mItems!![position] as ShelfSublistOld).selection[0]
        } else {
            mItems!![position] as ShelfSublistOld
        }
    }

    override fun getItemCount(): Int {
        return if (mItems == null) 0 else mItems.size
    }

    /**
     * Positions at or past the list size are ignored.
     */
    fun removeAt(position: Int) {
        if (mItems != null && position < mItems.size) {
            mItems.removeAt(position)
            notifyItemRemoved(position)
            // Later rows shift down by one, so they are rebound to refresh the positions their
            // click listeners captured.
            notifyItemRangeChanged(position, mItems.size)
        }
    }

    fun reloadAt(position: Int) {
        notifyItemChanged(position)
    }

    fun setTOnItemClickListener(TOnItemClickListener: OnItemClickListener<T>?) {
        mTOnItemClickListener = TOnItemClickListener
    }

    /**
     * A null or empty selection gives SLIDER; otherwise the row gets SELECTION.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((mItems!![position] as ShelfSublistOld).selection == null || (mItems[position] as ShelfSublistOld).selection
                .isEmpty()
        ) ViewType.SLIDER else ViewType.SELECTION
    }

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    private object ViewType {
        const val SLIDER = 0
        const val SELECTION = 1
    }

    class BindingHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Null when the inflated view is not a data-binding layout; onBindViewHolder then binds no
         * listener and no variables.
         */
        val binding: ViewDataBinding? = DataBindingUtil.bind(v)
    }
}
