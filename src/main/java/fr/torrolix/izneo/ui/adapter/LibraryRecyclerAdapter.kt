/*
 * Drives a library screen as an outer RecyclerView adapter with exactly two rows. Row 0 is a
 * library panel with a tomes/series toggle, a sort button, empty-state and loading views, and an
 * inner grid backed by RecyclerBindingAdapterV2 over libraryItems; every later row is a footer.
 * The panel's holder is cached when it is created, so the public methods can reach its views
 * later. Each of those methods does nothing until the panel row has been created. User actions are
 * passed to the host through the constructor lambdas, and two ObservableBoolean flags switch the
 * panel's loading state.
 */
package fr.torrolix.izneo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup

import fr.torrolix.izneo.BR
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.RecyclerBindingAdapterV2
import fr.torrolix.izneo.data.extensions.getSpanCount
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import fr.torrolix.izneo.widget.LibraryFilterBottomSheetDialog
import fr.torrolix.izneo.widget.OnCustomAdapterClickListener

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class LibraryRecyclerAdapter<T : Any>(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val libraryItems: List<T>,
    private val onSortClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSwitchToTomes: () -> Unit,
    private val onSwitchToSeries: () -> Unit,
    private val onOptionClick: (Any, SnackbarOptions) -> Unit,
    private val onDetailsClick: (Int) -> Unit,
    private val onItemClick: (Int, Any) -> Unit,
    private val onFilterWithCollections: (Set<String>) -> Unit,
    private val isOffline: Boolean,
    private val onSeeAllClick: () -> Unit,
) : BaseShelvesAdapter(context) {

    /**
     * Set only in onCreateViewHolder for the LIBRARY row; every use goes through safe calls, so
     * calls made before that row exists are silent no-ops.
     */
    private var libraryHolder: LibraryBindingHolder? = null
    /**
     * Toggle state for the two buttons; it starts on tomes, and each press handler acts only when
     * its own flag is false, then sets it and clears the other.
     */
    private var tomesBtPressed = true
    private var seriesBtPressed = false
    private val libraryLayout = R.layout.library_layout
    /**
     * Null until position 0 is first bound; the notify and refresh helpers do nothing while it is
     * null.
     */
    private var libraryItemsAdapter: RecyclerBindingAdapterV2<T>? = null
    private val lastItemLayout = R.layout.last_item_layout
    private var isInitialized = false
    /**
     * Options shown in the album bottom sheet; each dialog gets its own mutable copy.
     */
    private val optionsListLibrary: List<SnackbarOptions> = listOf(SnackbarOptions.Details)
    /**
     * Setting this flag shows or hides views only through the callback registered in
     * onCreateViewHolder; changes made before the panel is created have no visible effect.
     */
    val isLibraryLoading = ObservableBoolean(false)
    val isMoreLibraryLoading = ObservableBoolean(false)
    /**
     * Kept so that a re-created panel holder can unregister the previous callback first, leaving
     * at most one registered callback per flag.
     */
    private var libraryLoadingCallback: Observable.OnPropertyChangedCallback? = null
    private var moreLibraryLoadingCallback: Observable.OnPropertyChangedCallback? = null

    companion object {
        private const val LIBRARY = 1
        private const val LAST_ITEM = 2
    }

    /**
     * Forwards to the inner adapter, if one has been built.
     */
    fun onDownloadDone() {
        libraryItemsAdapter?.onDownloadDone()
    }

    /**
     * Touches only the empty-state views; the grid's visibility is left as it is.
     */
    fun removeLibraryEmptyView() {
        Timber.d("removeLibraryEmptyView")
        libraryHolder?.emptyLibraryImage?.visibility = View.GONE
        libraryHolder?.emptyLibraryTxt?.visibility = View.GONE
    }

    fun showLibraryEmptyView() {
        Timber.d("showLibraryEmptyView")
        libraryHolder?.emptyLibraryImage?.visibility = View.VISIBLE
        libraryHolder?.emptyLibraryTxt?.visibility = View.VISIBLE
    }

    /**
     * Creates the panel for LIBRARY and the footer for LAST_ITEM, and wires the loading flags to
     * the newly created panel's views.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            LIBRARY -> {
                val vh = LibraryBindingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        libraryLayout,
                        parent, false
                    )
                )
                libraryHolder = vh
                vh.apply {
                    // Removing the old callback first stops an earlier holder's views from being
                    // updated and keeps callbacks from piling up on the flag.
                    libraryLoadingCallback?.let { isLibraryLoading.removeOnPropertyChangedCallback(it) }
                    libraryLoadingCallback = object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                            // When true, only the loader shows. When false, the loader is hidden
                            // and the grid and both empty-state views are all set visible,
                            // whatever the list holds.
                            loadingView?.visibility =  if (isLibraryLoading.get()) View.VISIBLE else View.GONE
                            rlv?.visibility =  if (isLibraryLoading.get()) View.GONE else View.VISIBLE
                            emptyLibraryTxt?.visibility =  if (isLibraryLoading.get()) View.GONE else View.VISIBLE
                            emptyLibraryImage?.visibility =  if (isLibraryLoading.get()) View.GONE else View.VISIBLE

                        }
                    }.also { isLibraryLoading.addOnPropertyChangedCallback(it) }
                    moreLibraryLoadingCallback?.let { isMoreLibraryLoading.removeOnPropertyChangedCallback(it) }
                    moreLibraryLoadingCallback = object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                            // Changes only the loader, which the other flag's callback also writes
                            // to, so whichever flag changed last decides whether it shows.
                            loadingView?.visibility =  if (isMoreLibraryLoading.get()) View.VISIBLE else View.GONE
                        }
                    }.also { isMoreLibraryLoading.addOnPropertyChangedCallback(it) }
                }
                vh
            }
            LAST_ITEM -> {
                LastItemBindingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        lastItemLayout,
                        parent, false
                    )
                )
            }
            else -> {
                // getItemViewType only ever returns LIBRARY or LAST_ITEM.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    /**
     * The footer needs no binding. Each bind of position 0 reruns initLibrary, which rebuilds the
     * inner adapter and re-sets the click listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LIBRARY -> {
                (holder as LibraryBindingHolder).let { holder ->
                    initLibrary(holder) { onFilterWithCollections(it) }
                }
            }
        }
    }

    fun refreshLibrary() {
        libraryItemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets the empty or filled state from libraryItems, attaches the button listeners, and
     * installs a new grid adapter and layout manager on the holder's RecyclerView.
     */
    private fun initLibrary(
        holder: LibraryBindingHolder,
        forceInit: Boolean = false,
        onChipClick: (Set<String>) -> Unit,
    ) {
        Timber.d("OFFLINE initLibrary forceInit $forceInit isDownloadPressed")
            if (!isInitialized || forceInit) {
                isInitialized = true
            }

        // A list with no items shows the empty image and text and hides the grid; otherwise the
        // reverse.
        if (libraryItems.isEmpty()) {
            holder.emptyLibraryImage?.visibility = View.VISIBLE
            holder.emptyLibraryTxt?.visibility = View.VISIBLE
            holder.rlv?.visibility = View.GONE
        } else {
            holder.emptyLibraryImage?.visibility = View.GONE
            holder.emptyLibraryTxt?.visibility = View.GONE
            holder.rlv?.visibility = View.VISIBLE
        }

        // The host is told first, then the local tint and text colours are switched.
        holder.tomesButton?.setOnClickListener {
            onSwitchToTomes()
            onTomesPress()
        }
        holder.seriesButton?.setOnClickListener {
            onSwitchToSeries()
            onSeriesPress()
        }
        holder.sortButton?.setOnClickListener { onSortClick() }
        // Each call builds a fresh inner adapter and replaces the previous one.
        // notifyLibraryItemChangedAt, notifyLibraryItemRemovedAt and refreshLibrary always target
        // the latest one. The BR.item and BR.adapter arguments are passed through as given.
        libraryItemsAdapter = RecyclerBindingAdapterV2(
            context,
            coroutineScope,
            R.layout.shelf_selection_album_item_library,
            R.layout.shelf_selection_series_item,
            libraryItems,
            BR.item,
            BR.adapter,
            this,
            onAlbumSettingsClick = {
                showAlbumOptionsBottomSheet(libraryItems[it], onOptionClick)
            },
            onSeriesDetailsClick = {
                this.onDetailsClick(it)
            },
            onItemClick = { position, item ->
                item?.let { onItemClick(position, it) }
            }
        )
        // A new GridLayoutManager is created on each call, with its column count taken from the
        // context's getSpanCount extension.
        holder.rlv?.apply {
            layoutManager =
                GridLayoutManager(
                    context,
                    context.getSpanCount()
                )
            adapter = libraryItemsAdapter
        }
    }

    /**
     * Opens a bottom sheet of options for one album; whichever option is picked is passed back
     * with the item through onOptionClick.
     */
    private fun showAlbumOptionsBottomSheet(
        item: Any,
        onOptionClick: (Any, SnackbarOptions) -> Unit
    ) {
        Timber.d("showAlbumOptionsBottomSheet")
        val optionsList = optionsListLibrary.toMutableList()
        val dialog = LibraryFilterBottomSheetDialog(
            context,
            optionsList,
            R.style.BottomSheetDialogHandleInside,
            primaryClickListener = object : OnCustomAdapterClickListener {
                override fun onItemClick(option: SnackbarOptions) {
                    Timber.d("primaryClickListener ${option.text}")
                    onOptionClick(item, option)

                }
            },
            secondaryClickListener = object : OnCustomAdapterClickListener {
                override fun onItemClick(option: SnackbarOptions) {
                    Timber.d("secondaryClickListener ${option.text}")
                    onOptionClick(item, option)
                }
            }
        )
        dialog.setContentView(R.layout.library_album_settings_bottom_sheet)
        dialog.apply {
            findViewById<ListView>(R.id.filter_list_primary)?.apply {
                initPrimaryListView(this)
            }
            findViewById<ListView>(R.id.filter_list)?.apply {
                initListView(this)
            }
            // The divider is hidden when no option is secondary (isPrimary false).
            val secondaryOptions = optionsList.count { it.isPrimary.not() }
            if (secondaryOptions == 0) {
                findViewById<View>(R.id.divider_line)?.visibility = View.GONE
            }
        }
        dialog.show()
    }

    /**
     * Example: with tomes=false and series=true, tomes gets the black_pressed tint and white text,
     * series gets light_grey_v1 and black text, and the flags become tomes=true, series=false.
     * Calling it again then changes nothing.
     */
    private fun onTomesPress() {
        if (tomesBtPressed.not()) {
            libraryHolder?.tomesButton?.backgroundTintList = ContextCompat.getColorStateList(
                context, R.color.black_pressed)
            libraryHolder?.seriesButton?.backgroundTintList = ContextCompat.getColorStateList(
                context, R.color.light_grey_v1)
            tomesBtPressed = true
            libraryHolder?.tomesButton?.setTextColor(Color.WHITE)
            seriesBtPressed = false
            libraryHolder?.seriesButton?.setTextColor(Color.BLACK)
        }
    }

    /**
     * Mirror of onTomesPress with the two buttons swapped.
     */
    private fun onSeriesPress() {
        if (seriesBtPressed.not()) {
            libraryHolder?.seriesButton?.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.black_pressed)
            libraryHolder?.tomesButton?.backgroundTintList = ContextCompat.getColorStateList(
                context, R.color.light_grey_v1)
            seriesBtPressed = true
            libraryHolder?.seriesButton?.setTextColor(Color.WHITE)
            tomesBtPressed = false
            libraryHolder?.tomesButton?.setTextColor(Color.BLACK)
        }
    }

    /**
     * Shows the chosen sort option's label on the sort button.
     */
    fun updateSortButton(option: SnackbarOptions) {
        libraryHolder?.sortButton?.text = option.text
    }

    /**
     * Example: with tomesBtPressed=true, the flags become tomes=false and series=true, so
     * onTomesPress passes its guard and paints tomes as selected. For collectionFilter, only
     * whether it is null matters here: a non-null value rebuilds the grid through initLibrary.
     */
    fun updateLibraryUi(tomesBtPressed: Boolean, collectionFilter: String?, sortFilter: String?) {
        Timber.d("updateLibraryUi adapter tomesBtPressed $tomesBtPressed collectionFilter $collectionFilter libraryHolder $libraryHolder tomesButton ${libraryHolder?.tomesButton}")
        libraryHolder?.let {
            // Flags are inverted so that the matching press handler below applies the new state
            this.tomesBtPressed = tomesBtPressed.not()
            seriesBtPressed = tomesBtPressed

            if (tomesBtPressed) {
                onTomesPress()
            } else {
                onSeriesPress()
            }
            collectionFilter?.let {
                libraryHolder?.let {
                    initLibrary(holder = it, forceInit = true) {
                        onFilterWithCollections(
                            it
                        )
                    }
                }
            }
            // A null sortFilter leaves the current button text.
            sortFilter?.let { libraryHolder?.sortButton?.text = it }
        }
    }

    /**
     * Puts back the LastReadings label as the sort button text.
     */
    fun resetSortFilterText() {
        libraryHolder?.sortButton?.text = SnackbarOptions.LastReadings.text
    }

    /**
     * Holds the panel's views; each lookup is nullable, and every use in the adapter goes through
     * safe calls.
     */
    class LibraryBindingHolder(v: View) : RecyclerView.ViewHolder(v) {

        val binding: ViewDataBinding? = DataBindingUtil.bind(v)

        val rlv: RecyclerView? = v.findViewById(R.id.rlvLibrary)
        val chipGroup: ChipGroup? = v.findViewById(R.id.chipGroup)
        val tomesButton: MaterialButton? = v.findViewById(R.id.tomesButton)
        val seriesButton: MaterialButton? = v.findViewById(R.id.seriesButton)
        val sortButton: MaterialButton? = v.findViewById(R.id.sort_button)
        val loadingView: View? = v.findViewById(R.id.loading_view)
        val emptyLibraryImage: ImageView? = v.findViewById(R.id.empty_library_image)
        val emptyLibraryTxt: TextView? = v.findViewById(R.id.empty_library_text)
    }

    class LastItemBindingHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(v)
    }

    /**
     * The index is a position in libraryItems inside the inner grid, not a row of this two-row
     * adapter.
     */
    fun notifyLibraryItemChangedAt(index: Int) {
        libraryItemsAdapter?.notifyItemChanged(index)
    }

    /**
     * Only notifies; removing the item from the backing list is up to the caller.
     */
    fun notifyLibraryItemRemovedAt(index: Int) {
        libraryItemsAdapter?.notifyItemRemoved(index)
    }

    /**
     * Redraws the item through the same notifyItemChanged path.
     */
    fun animateLibraryItemDownload(index: Int) {
        notifyLibraryItemChangedAt(index)
    }
    /**
     * Fixed at two rows, the panel and the footer, whatever the size of libraryItems.
     */
    override fun getItemCount() = 2

    /**
     * Position 0 is the panel; every other position, in practice 1, is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> LIBRARY
            else -> LAST_ITEM
        }
    }

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    /**
     * One filter chip: its label, the id it filters on (null for the "all" chip), its row and
     * whether it is the row's selected chip.
     */
    class ChipView(
        val title: String,
        val id: String?,
        val type: FilterRecyclerAdapter.FilterType,
        var isPressed: Boolean = false,
    )
}
