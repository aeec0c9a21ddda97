/*
 * Shows a bottom sheet whose options are split by isPrimary into two lists. Each list is bound to
 * its own ListView through a CustomAdapter with its own row layout. Choosing an option closes the
 * sheet and passes the option to the matching listener, if one was given. The caller must pass its
 * list views to initPrimaryListView and initListView.
 */
package fr.torrolix.izneo.widget

import android.content.Context
import android.widget.ListAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import timber.log.Timber

class LibraryFilterBottomSheetDialog(
    context: Context, private val list: List<SnackbarOptions>? = null, style: Int, private val primaryClickListener: OnCustomAdapterClickListener? = null, private val secondaryClickListener: OnCustomAdapterClickListener? = null
) :   BottomSheetDialog(context, style) {
    fun initPrimaryListView(listView: ListView) {
        Timber.d("onInitPrimaryListView $listView primaryClickListener $primaryClickListener")
        // R.id.textView_sort_bottomsheet is the id of the label inside each row layout, not a
        // layout itself.
        val adapter: ListAdapter = CustomAdapter(context, R.layout.textview_library_bottomsheet_primary,
            R.id.textView_sort_bottomsheet,
            list?.filter {it.isPrimary} ?: emptyList(),
            object : OnCustomAdapterClickListener {
                override fun onItemClick(option: SnackbarOptions) {
                    // Primary options close the sheet before notifying the listener. Secondary
                    // options notify the listener first and then close the sheet.
                    dismiss()
                    if(primaryClickListener != null) primaryClickListener.onItemClick(option)

                }
            }
        )
        listView.setAdapter(adapter)
    }
    fun initListView(listView: ListView) {
        Timber.d("onInitListView $listView secondaryClickListener $secondaryClickListener")
        val adapter: ListAdapter = CustomAdapter(context, R.layout.textview_library_bottomsheet,
            R.id.textView_sort_bottomsheet,
            list?.filter { !it.isPrimary } ?: emptyList(),
            object : OnCustomAdapterClickListener {
                override fun onItemClick(option: SnackbarOptions) {
                    if(secondaryClickListener != null) secondaryClickListener.onItemClick(option)
                    dismiss()
                }
            }
        )
        listView.setAdapter(adapter)
    }

}
