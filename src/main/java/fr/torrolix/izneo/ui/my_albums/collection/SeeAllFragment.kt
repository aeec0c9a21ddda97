/*
 * Shows a paged grid of albums loaded through SeeAllViewModel.loadCurrentReadings, with a toolbar,
 * a loading overlay, album option sheets and live download progress. onCreateView inflates the
 * binding and calls init, which sets up the toolbar and requests the first page; both outcomes
 * then build the adapter and grid over the shared items list. Reaching the end of the grid calls
 * onLoadMoreData, which appends further pages at offsets advanced by 20 until a page comes back
 * empty or a request fails. The isLoadingData flag drives the overlay through a callback that
 * lives from onCreateView to onDestroyView, while download progress arrives between onResume and
 * onStop and is written into the matching item.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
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
import fr.torrolix.izneo.databinding.SeeAllFragmentLayoutBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerSeeAllComponent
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
import fr.torrolix.izneo.widget.SpacesItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SeeAllFragment : BaseShelvesFragment(), CollectionFragment, DownloadListener {

    /**
     * Set in onCreateView and cleared only in onDestroy, so every access goes through safe calls.
     */
    private var binding: SeeAllFragmentLayoutBinding? = null

    /**
     * Filled by the injection in onCreate, which must run before onCreateView because init uses it
     * at once; reading it earlier throws.
     */
    @Inject
    lateinit var viewModel: SeeAllViewModel

    private var tomesOfTheSeriesAdapter: TomesOfTheSeriesAdapter<AlbumModel>? = null
    /**
     * The same list instance is handed to the adapter, so pages appended here become visible after
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<AlbumModel>()
    /**
     * Controls only the loading overlay; isLoading is the separate guard against overlapping page
     * requests.
     */
    private val isLoadingData = ObservableBoolean(false)
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    private var isFullyLoaded = false
    var isLoading = false
    /**
     * Offset of the last requested page: the first load in init passes none, the next request uses
     * 20, then 40, and so on.
     */
    private var paginationOffset = 0

    private val optionsListLibrary = listOf(
        SnackbarOptions.DetailsLibrary, SnackbarOptions.RemoveFromLibrary
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before super-class view creation uses the fragment, so viewModel is ready
        // for init.
        DaggerSeeAllComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SeeAllFragmentLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        // Called after the binding field is set, since setUpToolbar reads the toolbar from it.
        init()
        // The callback captures the local binding, so it must be removed in onDestroyView before
        // that view is discarded.
        loadingCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.loadingView.root.visibility =
                    if (isLoadingData.get()) View.VISIBLE else View.GONE
            }
        }.also { isLoadingData.addOnPropertyChangedCallback(it) }
        return binding.root
    }


    private fun init() {
        setUpToolbar()
        // Success replaces items with the returned list, or leaves it empty when the list is null;
        // failure still builds the grid so the screen is not left without a recycler.
        viewModel.loadCurrentReadings(context, onSuccess = {
            items.clear()
            it?.let { list ->
                items.addAll(list)
            }
            setUpRecycler()
            isLoadingData.set(false)
        }, onFailure = {
            setUpRecycler()
            isLoadingData.set(false)
        })
    }

    private fun setUpRecycler() {
        // The adapter stays null when the fragment has no context, and every later adapter call is
        // a safe call.
        tomesOfTheSeriesAdapter = context?.let { ctx ->
            TomesOfTheSeriesAdapter<AlbumModel>(
                ctx,
                lifecycleScope,
                R.layout.tomes_of_the_series_recycler_item,
                items,
                4,
                2,
                this,
                true,
                { position ->
                    val item = items[position]
                    // Opens the options sheet for the album at the reported position, routing the
                    // choice to onOptionClick.
                    showAlbumOptionsBottomSheet(item, ::onOptionClick)
                },
                {},
                ::onItemClick
            )
        }
        binding?.rlv?.let { rlv ->
            val manager = GridLayoutManager(
                rlv.context, rlv.context.getSpanCount()
            )
            // Each scroll to the end asks for another page; onLoadMoreData drops the call while a
            // load is running or all pages are in.
            rlv.addOnScrollListener(object :
                InfiniteGridScrollListener(manager) {
                override fun onScrolledToEnd(currentPage: Int) {
                    Timber.d("OnScrollToEndSeeAll $currentPage")
                    onLoadMoreData()
                }
            })
            rlv.adapter = tomesOfTheSeriesAdapter
            rlv.layoutManager = manager
            rlv.addItemDecoration(SpacesItemDecoration(5))
        }

    }

    fun onLoadMoreData() {
        Timber.d("onLoadMoreData SeeAll")
        // Both flags must be clear, so repeated end-of-scroll events during a request start only
        // one load.
        if (!isFullyLoaded && !isLoading) {
            isLoading = true
            isLoadingData.set(true)
            // Advanced before the request, so the first extra page asks for offset 20; a failed
            // request does not roll it back but stops paging instead.
            paginationOffset += 20
            viewModel.loadCurrentReadings(context, paginationOffset, {
                // An empty page means there is nothing more to load
                isFullyLoaded = it?.isEmpty() == true
                it?.let { items.addAll(it) }
                Timber.d("loadMoreSeeAll: ${it?.size} isFullyLoaded ${isFullyLoaded} paginationOffset $paginationOffset")
                tomesOfTheSeriesAdapter?.notifyDataSetChanged()
                isLoadingData.set(false)
                // The overlay hides at once, but isLoading stays true for 500 ms more, so scroll
                // events fired by the refreshed grid in that window are ignored.
                lifecycleScope.launch { delay(500); isLoading = false }
            }, {
                // Any failure ends paging for this view; no later scroll retries.
                isFullyLoaded = true
                isLoadingData.set(false)
                isLoading = false
            })
        }
    }

    /**
     * Series open their series screen when they carry an id; albums open the player with a
     * Download built from their fields; any other type is ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is SeriesModel -> {
                item.id?.let { serieId -> context?.let { ctx -> SerieActivity.startWithSeries(ctx, serieId) } }
            }

            is AlbumModel -> {
                // Nullable fields go through toString, so a null id, ean, title or volume becomes
                // the text "null".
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

    fun onOptionClick(item: Any, option: SnackbarOptions) {
        // Casts without a check; the option sheet is only opened with entries taken from items,
        // which are all AlbumModel.
        val model = item as AlbumModel
        when (option) {
            SnackbarOptions.DetailsLibrary -> {
                context?.let { ctx -> model.id?.let { SerieActivity.startWithAlbum(ctx, it) } }
            }

            SnackbarOptions.RemoveFromLibrary -> {
                Toast.makeText(context, "Waiting for refinement", Toast.LENGTH_LONG).show()
            }

            else -> {}
        }
    }

    private fun onDownloadClick(item: AlbumModel) {
        val download = Download(
            context, viewModel.getSession(), item, false
        )
        DownloadManager.getInstance(context)?.start(context, download)
    }

    private fun showAlbumOptionsBottomSheet(
        item: Any, onOptionClick: (item: Any, option: SnackbarOptions) -> Unit
    ) {
        // Both listeners forward the chosen option in the same way, so either list in the sheet
        // triggers onOptionClick with this item.
        context?.let { ctx ->
            LibraryFilterBottomSheetDialog(
                ctx,
                optionsListLibrary,
                R.style.BottomSheetDialogHandleInside,
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {
                        onOptionClick(item, option)
                    }
                },
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {
                        onOptionClick(item, option)
                    }
                }).apply {
                // The content view has to be set before findViewById; a list missing from that
                // layout is simply not initialised.
                setContentView(R.layout.library_album_settings_bottom_sheet)
                val primary = findViewById<ListView>(R.id.filter_list_primary)
                primary?.let { initPrimaryListView(it) }
                val settings = findViewById<ListView>(R.id.filter_list)
                settings?.let { initListView(it) }
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Progress callbacks are received only from onResume until onStop removes this listener.
        DownloadManager.getInstance(context)?.addDownloadListener(this)
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }

    override fun onDownloadProgressChanged(download: Download) {
        Timber.d("onDownloadProgressChanged $download")
        download?.let { updateDownloadProgress(it) }
    }

    private fun updateDownloadProgress(download: Download) {
        // Matches the download to an album by comparing ids as strings; with no match, the model
        // is null, nothing is updated and index is -1.
        val model = items.firstOrNull { it.id == download.id.toString() }
        model?.downloadProgress = download.progress
        model?.downloadState = download.downloadState
        val index = items.indexOf(model)
        Timber.d("updateCRDownloaded element $model index $index")
        // The adapter is notified on the UI thread; requireActivity throws if the fragment is no
        // longer attached.
        requireActivity().runOnUiThread {
            tomesOfTheSeriesAdapter?.notifyTomesListChangedAt(index)
        }
    }

    override fun onDownloadStateChanged(download: Download) {
        Timber.d("onDownloadStateChanged $download")
    }

    override fun onDownloadHistoryCleared() {
        Timber.d("onDownloadHistoryCleared ")
    }

    private fun setUpToolbar() {
        val toolbar: Toolbar? = binding?.toolbar
        toolbar?.setTitleTextColor(Color.BLACK)
        toolbar?.title = "Mes lectures en cours"
        toolbar?.changeToolbarFont()
        val arrowDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow, null)
        toolbar?.navigationIcon = arrowDrawable

        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.setNavigationOnClickListener {
            // The back arrow leaves this screen by popping the activity's fragment back stack.
            requireActivity().supportFragmentManager.popBackStack()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered here because the callback writes to this view's binding, which is not used
        // after the view is destroyed.
        loadingCallback?.let { isLoadingData.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
