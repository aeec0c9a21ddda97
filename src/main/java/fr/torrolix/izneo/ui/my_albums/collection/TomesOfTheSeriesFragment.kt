/*
 * Shows the albums of one series in a paged grid, lets the user re-sort them, opens an album in
 * the player or its details screen, and reflects download progress on each row. newInstance stores
 * the series id and name as arguments, onCreate injects the view model and reads them back, and
 * onCreateView inflates the binding, sets up the toolbar and starts the first load, whose callback
 * builds the adapter over the shared tomesList. Later loads (re-sorting and scroll-to-end paging)
 * change that same list in place and then notify the adapter. The ObservableBoolean isLoading
 * drives the loading overlay, while DownloadManager callbacks, registered from onResume to onStop,
 * patch the progress and state of matching albums.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import fr.torrolix.izneo.BaseShelvesFragment
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.extension.changeToolbarFont
import fr.torrolix.izneo.data.extensions.getSpanCount
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.TomesOfTheSerieLayoutBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerTomesOfTheSeriesComponent
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import fr.torrolix.izneo.ui.adapter.TomesOfTheSeriesAdapter
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.CollectionFragment
import fr.torrolix.izneo.ui.player.PlayerActivity
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.widget.InfiniteGridScrollListener
import fr.torrolix.izneo.widget.LibraryFilterBottomSheetDialog
import fr.torrolix.izneo.widget.OnCustomAdapterClickListener
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class TomesOfTheSeriesFragment : BaseShelvesFragment(), DownloadListener, CollectionFragment {


    /**
     * Injected in onCreate through the Dagger component, which runs before onCreateView calls
     * init, so it is in place before the first load.
     */
    @Inject
    lateinit var viewModel: TomesOfTheSeriesViewModel


    private var toolbarTitle: String? = null
    /**
     * Every load is wrapped in seriesId?.let, so a fragment created without this argument never
     * requests anything and keeps the overlay it showed in init.
     */
    private var seriesId: String? = null


    /**
     * Non-null only from onCreateView until onDestroyView; most uses go through ?. so callbacks
     * that land after the view is gone change nothing on screen.
     */
    private var binding: TomesOfTheSerieLayoutBinding? = null


    /**
     * The adapter receives this very instance as mItems, so the list is filled with clear/addAll
     * rather than replaced, and each change is followed by an adapter notification.
     */
    private val tomesList: MutableList<AlbumModel> = mutableListOf()
    /**
     * Offset of the last requested page; it grows by 20 per page and goes back to 0 on a re-sort.
     */
    private var paginationOffset = 0
    /**
     * Set when a page comes back empty or a page load fails; onLoadMoreData returns at once until
     * reloadList clears it.
     */
    private var isFullyLoaded = false
    /**
     * Blocks overlapping page loads and also tells the isLoading callback to keep the grid visible
     * while a page loads.
     */
    var isDataLoading = false


    /**
     * Sent with re-sorts and page loads; the first load in init passes null instead.
     */
    private var sortOrder: SnackbarOptions = SnackbarOptions.LastReadings
    private var downloadsOnly: Boolean = false

    private val isLoading = ObservableBoolean(false)

    private var tomesOfTheSeriesAdapter: TomesOfTheSeriesAdapter<AlbumModel>? = null

    private val filterList = listOf(
        SnackbarOptions.LastReadings,
        SnackbarOptions.LatestAdditions,
        SnackbarOptions.OrderAZ,
        SnackbarOptions.OrderZA
    )

    /**
     * Options for the per-album sheet; their isPrimary flags decide whether
     * showAlbumOptionsBottomSheet hides its divider.
     */
    private val optionsListLibrary = mutableSetOf(
        SnackbarOptions.DetailsLibrary
    )


    override fun onStart() {
        super.onStart()
        // ObservableBoolean only notifies when set changes the stored value, so this runs on each
        // true/false switch of isLoading.
        isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding?.loadingView?.root?.visibility = if (isLoading.get()) VISIBLE else GONE
                // On the first load or a re-sort the grid is hidden behind the overlay; during
                // paging isDataLoading is true, so the rows already shown stay visible.
                if (!isDataLoading) binding?.rlvTomesOfTheSerie?.visibility =
                    if (isLoading.get()) GONE else VISIBLE
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must come before anything that touches viewModel.
        DaggerTomesOfTheSeriesComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent).build().inject(this)


        toolbarTitle = arguments?.getString(SERIES_NAME_EXTRA)
        seriesId = arguments?.getString(SERIES_ID_EXTRA)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TomesOfTheSerieLayoutBinding.inflate(inflater, container, false)


        setUpToolbar()


        init()


        // binding was assigned a few lines above, so the !! cannot fail here.
        return binding!!.root
    }


    private fun init() {
        // The overlay stays up until the success or the failure callback clears it.
        isLoading.set(true)


        // First page at offset 0 with no sort; the adapter and layout manager are only created in
        // the success callback, so the grid has no adapter until this response arrives.
        seriesId?.let { id ->
            viewModel.loadTomes(context, id, 0, null, downloadsOnly, { items ->
                isLoading.set(false)
                Timber.d("init $items downloadsOnly $downloadsOnly")
                tomesList.clear()
                tomesList.addAll(items)
                setUpRecycler()
            }, { error ->
                Timber.d("Failure loading tomes init $error")
                isLoading.set(false)
            })
        }


        binding?.sortButton?.setOnClickListener {
            showSortBottomSheet()
        }
    }


    private fun showSortBottomSheet() {
        context?.let {
            LibraryFilterBottomSheetDialog(
                it,
                filterList,
                R.style.BottomSheetDialogHandleInside,
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {
                        // sortOrder is assigned before reloadList so the new request carries the
                        // chosen option.
                        sortOrder = option
                        reloadList()
                        updateSortButton(option)
                    }
                }
            ).apply {
                setContentView(R.layout.library_bottomsheet)
                findViewById<ListView>(R.id.filter_list_primary)?.let(::initPrimaryListView)
                show()
            }
        }
    }


    private fun updateSortButton(option: SnackbarOptions) {
        binding?.sortButton?.text = option.text
    }


    /**
     * Restarts from the first page with the current sort: after paging to offset 40, picking
     * OrderAZ sends offset 0 and replaces the list with that first sorted page. If the first load
     * has not built the adapter yet, only the list changes.
     */
    private fun reloadList() {
        isLoading.set(true)
        paginationOffset = 0
        isFullyLoaded = false
        Timber.d("reloadList $sortOrder $tomesList")
        seriesId?.let { id ->
            viewModel.loadTomes(
                context, id, 0, sortOrder, downloadsOnly, { items ->
                    tomesList.clear()
                    tomesList.addAll(items)
                    isLoading.set(false)
                    tomesOfTheSeriesAdapter?.notifyDataSetChanged()
                }, { error ->
                    Timber.d("Failure reloading tomes $error")
                    isLoading.set(false)
                })
        }
    }


    private fun setUpToolbar() {
        binding?.toolbar?.apply {
            setTitleTextColor(Color.BLACK)
        }?.let {
            it.title = toolbarTitle
            it.changeToolbarFont(18F)
        }


        ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow, null).apply {
            binding?.toolbar?.navigationIcon = this
        }


        (activity as MainActivity).apply {
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException.
            setSupportActionBar(binding?.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }


        binding?.toolbar?.setNavigationOnClickListener {
            // The back arrow pops the fragment back stack instead of finishing the activity.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }


    private fun setUpRecycler() {
        // With no context the adapter stays null. The settings callback looks up the index the
        // adapter reports in tomesList, so adapter positions must match list positions.
        tomesOfTheSeriesAdapter = context?.let { ctx ->
            TomesOfTheSeriesAdapter(context = ctx,
                coroutineScope = lifecycleScope,
                mItemLayout = R.layout.tomes_of_the_series_recycler_item,
                mItems = tomesList,
                mVariableId = 4,
                mAdditionalVariableId = 2,
                mAdditionalParameters = this,
                onAlbumSettingsClick = { index -> showAlbumOptionsBottomSheet(tomesList[index]) { item, option ->
                    onOptionClick(item, option) }},
                onCancelDownloadClick = {},
                onItemClick = { item -> onItemClick(item) })
        }


        binding?.rlvTomesOfTheSerie?.apply {
            val spanCount = context.getSpanCount()
            val layoutManager = GridLayoutManager(context, spanCount)
            // The listener reports reaching the end; onLoadMoreData's own flags decide whether a
            // page is actually requested.
            this.addOnScrollListener(object : InfiniteGridScrollListener(layoutManager) {
                override fun onScrolledToEnd(currentPage: Int) {
                    Timber.d("OnScrollToEndSeeAll $currentPage")
                    onLoadMoreData()
                }
            })
            adapter = tomesOfTheSeriesAdapter
            this.layoutManager = layoutManager
        }
    }


    /**
     * Trace: after the first load the offset is 0, so the first scroll to the end sets it to 20
     * and asks for that page. An empty answer marks the list as fully loaded, and a failure does
     * too, so every later call returns immediately.
     */
    internal fun onLoadMoreData() {
        Timber.d("onLoadMoreLibrary")
        if (isFullyLoaded || isDataLoading) return
        isDataLoading = true
        isLoading.set(true)
        paginationOffset += 20
        seriesId?.let { id ->
            viewModel.loadTomes(
                context,
                id,
                paginationOffset,
                sortOrder,
                downloadsOnly,
                { items ->
                    isFullyLoaded = items.isEmpty()
                    tomesList.addAll(items)
                    Timber.d("loadMoreSeeAll: ${tomesList.size} isFullyLoaded ${isFullyLoaded} paginationOffset $paginationOffset")
                    tomesOfTheSeriesAdapter?.notifyDataSetChanged()
                    isLoading.set(false)
                    // isDataLoading is released 500 ms later, so end-of-scroll events fired while
                    // the grid lays out the new rows do not start another page right away.
                    lifecycleScope.launch {
                        delay(500L)
                        isDataLoading = false
                    }
                },
                {
                    isFullyLoaded = true
                    isLoading.set(false)
                    isDataLoading = false
                }
            )
        }
    }


    /**
     * Series open SerieActivity when they have an id. Albums are wrapped in a Download built from
     * their fields and opened in the player. Any other value is ignored.
     */
    internal fun onItemClick(item: Any?) {
        when (item) {
            is SeriesModel -> {
                if (item.id != null) {
                    context?.let {
                        SerieActivity.startWithSeries(it, item.id!!)
                    }
                }
            }

            is AlbumModel -> {
                val download = Download(
                    context,
                    viewModel.getSession(),
                    item.id.toString(),
                    item.ean.toString(),
                    item.title.toString(),
                    item.serieName,
                    false,
                    item.volume.toString(),
                    item
                )


                PlayerActivity.start(activity, download)
            }
        }
    }


    /**
     * The cast throws ClassCastException for anything but an AlbumModel; the only caller here
     * passes entries of tomesList.
     */
    internal fun onOptionClick(item: Any?, option: SnackbarOptions) {
        val albumModel = item as AlbumModel
        when (option) {
            // Opens the album's own details screen, and only when the album has an id.
            SnackbarOptions.DetailsLibrary -> {
                context?.let { ctx ->
                    albumModel.id?.let { id ->
                        SerieActivity.startWithAlbum(ctx, id)
                    }
                }
            }

            SnackbarOptions.RemoveFromLibrary -> {
                Toast.makeText(context, "Waiting for refinement", Toast.LENGTH_LONG).show()
            }

            else -> {
                // Do nothing
            }
        }
    }


    /**
     * Stores the series' purchasable count on the album before starting the download. If the
     * series info fails to load, it starts the same download without it. Errors are shown in a
     * toast.
     */
    private fun onDownloadClick(item: AlbumModel) {
        Timber.d("onDownloadClick $item")
        item.id?.let { id ->
            viewModel.loadInfoForSeries(id, { seriesInfo ->
                try {
                    item.totalAlbumsInSeries = seriesInfo?.totalPurchasable ?: 0
                    val download = Download(context, viewModel.getSession(), item, false)
                    DownloadManager.getInstance(context)?.start(context, download)
                } catch (e: Exception) {
                    Toast.makeText(context, "ERROR: $e", Toast.LENGTH_LONG).show()
                }
            }, {
                try {
                    val download = Download(context, viewModel.getSession(), item, false)
                    DownloadManager.getInstance(context)?.start(context, download)
                } catch (e: Exception) {
                    Toast.makeText(context, "ERROR: $e", Toast.LENGTH_LONG).show()
                }
            })
        }
    }


    /**
     * Looks up the matching entry in the download history by string id and deletes it. The list
     * item is then marked DELETED with progress 0, and it is dropped from the list when only
     * downloads are shown.
     */
    private fun onDeleteAlbumFromStorage(item: AlbumModel) {
        Timber.d("onDeleteAlbumFromStorage ${item.title}")
        val downloadManager = DownloadManager.getInstance(context)


        val downloadList = downloadManager.getDownloadHistory(context)
        val downloadToDelete = downloadList.find { it.id.toString() == item.id }


        Timber.d("onDeleteAlbumFromStorage found item ${downloadToDelete?.title}")
        downloadManager.delete(context, downloadToDelete)
        Toast.makeText(context, "L'album de ${item.title} a été supprimé", Toast.LENGTH_LONG)
            .show()


        val element = tomesList.find { it.id == item.id }
        element?.downloadState = DownloadState.DELETED
        element?.downloadProgress = 0


        Timber.d(
            "downloadsOnly $downloadsOnly indexOf item ${
                tomesList.indexOf(
                    item
                )
            }"
        )
        if (downloadsOnly) {
            tomesList.remove(element!!)
            tomesOfTheSeriesAdapter?.notifyDataSetChanged()
        } else {
            tomesOfTheSeriesAdapter?.notifyItemChanged(tomesList.indexOf(item))
        }
    }


    /**
     * Both listeners forward to the same callback, so a tap in the primary list and a tap in the
     * secondary list are handled alike for this item.
     */
    private fun showAlbumOptionsBottomSheet(
        item: Any, onOptionClick: (Any, SnackbarOptions) -> Unit
    ) {
        context?.let {
            LibraryFilterBottomSheetDialog(it,
                optionsListLibrary.toList(),
                R.style.BottomSheetDialogHandleInside,
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) = onOptionClick(item, option)
                },
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {
                        onOptionClick(item, option)
                    }
                }).apply {
                setContentView(R.layout.library_album_settings_bottom_sheet)
                findViewById<ListView>(R.id.filter_list_primary)?.let(::initPrimaryListView)
                findViewById<ListView>(R.id.filter_list)?.let(::initListView)
                // The divider between the two lists is hidden when every option in the set is
                // primary.
                if (optionsListLibrary.count { !it.isPrimary } == 0) {
                    findViewById<View>(R.id.divider_line)?.visibility = GONE
                }
                show()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // Paired with the removal in onStop, so download updates reach this fragment from resume
        // until stop.
        DownloadManager.getInstance(context)?.addDownloadListener(this)
    }


    override fun onStop() {
        super.onStop()
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }


    override fun onDownloadProgressChanged(download: Download) {
        Timber.d("onDownloadProgressChanged $download")
        download?.let {
            updateDownloadProgress(it)
        }
    }


    /**
     * Albums are matched by comparing their id with the download id as text. Download callbacks
     * may not arrive on the main thread, so the adapter notification is posted to the UI thread.
     */
    private fun updateDownloadProgress(download: Download) {
        val element = tomesList.find { it.id == download.id.toString() }
        element?.downloadProgress = download.progress
        element?.downloadState = download.downloadState
        var index = tomesList.indexOf(element)
        Timber.d("updateCRDownloaded element $element index $index")
        requireActivity().runOnUiThread {
            tomesOfTheSeriesAdapter?.notifyTomesListChangedAt(index)
        }
    }


    override fun onDownloadStateChanged(download: Download) {
        // Only a SUCCEEDED state is handled here; progress during a download comes through
        // onDownloadProgressChanged.
        if (download != null && download.downloadState == DownloadState.SUCCEEDED) {
            onDownloadDone()
            updateLibraryItemsDownloaded(download)
            showSuccessDownloadToast()
        }
    }


    private fun updateLibraryItemsDownloaded(download: Download) {
        val element = tomesList.find { it.id == download.id.toString() }
        element?.downloadProgress = download.progress
        element?.downloadState = download.downloadState
        requireActivity().runOnUiThread {
            // A finished download that is not among the loaded tomes changes no row.
            element?.let { tomesOfTheSeriesAdapter?.notifyItemChanged(tomesList.indexOf(it)) }
        }
    }


    private fun onDownloadDone() {
        tomesOfTheSeriesAdapter?.onDownloadDone()
    }


    // Show a "Success download" toast
    private fun showSuccessDownloadToast() {
        // The layout is inflated on the calling thread, and the toast is created and shown on the
        // UI thread.
        val layout: View = this.layoutInflater.inflate(
            R.layout.toast_with_image, activity?.findViewById(R.id.relativeLayout1)
        )
        activity?.runOnUiThread {
            val toast = Toast(context)
            toast.view = layout
            toast.show()
        }
    }


    /**
     * Nothing beyond logging: album states already in the list stay as they are.
     */
    override fun onDownloadHistoryCleared() {
        Timber.d("onDownloadHistoryCleared ")
    }


    companion object {
        private const val SERIES_NAME_EXTRA: String = "SERIES_NAME_EXTRA"
        private const val SERIES_ID_EXTRA: String = "SERIES_ID_EXTRA"


        @JvmStatic
        fun newInstance(seriesId: String, seriesName: String): TomesOfTheSeriesFragment {
            val bundle = Bundle().apply {
                putString(SERIES_NAME_EXTRA, seriesName)
                putString(SERIES_ID_EXTRA, seriesId)
            }
            return TomesOfTheSeriesFragment().apply { arguments = bundle }
        }
    }
}
