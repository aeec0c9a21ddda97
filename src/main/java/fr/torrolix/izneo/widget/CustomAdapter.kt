/*
 * Shows a list of SnackbarOptions as rows, each with a text label and an optional icon, and
 * reports clicks on a row's label to an optional listener. Each row view is inflated once, and the
 * views found in it are kept in a ViewHolder stored in the view's tag. When a row is recycled,
 * getView reuses those views and only rebinds the text, the icon and the click handler for the new
 * position.
 */
package fr.torrolix.izneo.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import timber.log.Timber

class CustomAdapter(
    context: Context, private val layout: Int, private val itemLayout: Int,
    private val list: List<SnackbarOptions>, private val itemClickListener: OnCustomAdapterClickListener? = null
) : ArrayAdapter<SnackbarOptions> (context, layout, list) {
    private class ViewHolder {
        var textView: TextView? = null
        var imageView: ImageView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        var view = convertView
        // A row is inflated only when the list view passes no recycled view, so findViewById runs
        // once per inflated row.
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(layout, null)
            viewHolder = ViewHolder()
            // itemLayout is used here as a view id, not as a layout: it names the text view inside
            // the inflated row.
            viewHolder.textView = view.findViewById(itemLayout)
            viewHolder.imageView = view.findViewById<ImageView>(R.id.imageButton)
            view.tag = viewHolder
        } else viewHolder = view.tag as ViewHolder

        viewHolder.textView?.text = list[position].text
        // Options without a mapped icon clear the image view.
        val imgId: Int? = when(list[position]){
                                SnackbarOptions.RemoveFromLibrary -> R.drawable.ic_remove_from_library
                                SnackbarOptions.DetailsSeries -> R.drawable.ic_view_page_serie
                                SnackbarOptions.DetailsLibrary -> R.drawable.ic_view_page_serie
                                SnackbarOptions.Details -> R.drawable.ic_view_page_serie
                                else-> null
                            }
        if (imgId != null) viewHolder.imageView?.setImageResource(imgId) else viewHolder.imageView?.setImageDrawable(null)
            
        // The listener is set again on every bind, so a recycled row reports the option at its
        // current position. Only the label reacts to clicks, not the icon.
        viewHolder.textView?.setOnClickListener {
            Timber.d("setOnClickListener onClick")
            if (null != itemClickListener) itemClickListener.onItemClick(list[position])
        }
        return view!!
    }
}
