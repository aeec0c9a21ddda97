/*
 * Shows the signed-in user's album library as a paged grid, or, when the header switch is on or
 * the app is offline, the albums that finished downloading. After onViewCreated, init builds the
 * adapters and header switch, then picks a mode. Remote pages come back from the view model into
 * onSuccess, which appends to mDetailedObservableList. That list backs the adapter in both modes.
 * The endless adapter asks for the next page only while mShouldLoadMore is true. DownloadManager
 * events, listened to between onResume and onStop, update progress fields on matching items in
 * place. The global IzneoApplication.IS_OFFLINE flag is read and written here.
 */
package fr.torrolix.izneo.ui.my_albums

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.urbanairship.UAirship
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.RecyclerBindingAdapter
import fr.torrolix.izneo.binding.field.RecyclerConfiguration
import fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable
import fr.torrolix.izneo.data.entity.model.filter.Filter
import fr.torrolix.izneo.data.helper.AlbumConverter
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.AppHelper
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.di.my_albums.DaggerMyAlbumsComponent
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.LibraryModel
import fr.torrolix.izneo.databinding.MyAlbumsFragmentBinding
import fr.torrolix.izneo.ui.BaseShelvesFragment
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity
import fr.torrolix.izneo.ui.my_space.MySpaceFragment
import fr.torrolix.izneo.ui.player.PlayerActivity
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.serie.popup.SerieInfosPopupActivity
import fr.torrolix.izneo.util.isInternetConnectionAvailable
import fr.torrolix.izneo.widget.EndlessRecyclerViewAdapter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.milliseconds

/**
 * Implements DownloadListener so DownloadManager can push download events. The binding gets this
 * fragment through setFragment, which gives the layout access to its public fields and handlers.
 */
class MyAlbumsFragment : BaseShelvesFragment(), DownloadListener {

    /**
     * Set in onCreateView and cleared in onDestroy, so every later use goes through a null-safe
     * call.
     */
    private var binding: MyAlbumsFragmentBinding? = null

    @Inject
    lateinit var viewModel: MyAlbumsViewModel

    /**
     * The adapters and layout manager are all created in initAdapter.
     */
    private var mDetailedAlbumAdapter: RecyclerBindingAdapter<DetailedAlbumParcelable>? = null
    private var mEndlessRecyclerViewAdapter: EndlessRecyclerViewAdapter? = null
    private var mGridLayoutManager: GridLayoutManager? = null
    /**
     * Lives in the list header view built in initAdapter, not in the fragment layout, so it is
     * null until initAdapter runs.
     */
    private var mSwitcher: SwitchCompat? = null

    /**
     * Offset sent with each remote request. It is reset to 0 by a clearing reload and advanced by
     * PAGINATION_PAGE_ITEM_COUNT after each non-empty page.
     */
    private var mPaginationOffset = 0

    /**
     * Stays false until the first onResume, so the setUserVisibleHint(false) call in onCreate does
     * not reach the parent fragment.
     */
    private var mPublishVisibility = false

    /**
     * Set by onSuccess and cleared on failure, empty pages and downloaded mode. The endless
     * adapter's callback fetches another page only while it is true.
     */
    private var mShouldLoadMore = false

    /**
     * The pending debounced search reload, kept so the next edit can cancel it.
     */
    private var mSearchJob: Job? = null

    val isLoading = ObservableBoolean(false)

    val hasAlbums = ObservableBoolean(false)
    /**
     * The one backing list for the adapter. Remote pages and the downloaded-album list replace
     * each other in it and are never mixed.
     */
    private val mDetailedObservableList = ArrayList<DetailedAlbumParcelable>()

    //Query values
    private var mSortOrder = FiltersActivity.Sort.PURCHASE_DATE
    /**
     * The filters returned by FiltersActivity. The user can drop each one through its close button
     * in the filter container.
     */
    private var mSelectedFilters: MutableList<Filter> = ArrayList()

    val recyclerConfiguration = RecyclerConfiguration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, because init reads viewModel from onViewCreated.
        DaggerMyAlbumsComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
        // Calls the overridden setUserVisibleHint while mPublishVisibility is still false, so the
        // parent is not notified.
        setUserVisibleHint(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MyAlbumsFragmentBinding.inflate(inflater, container, false).also {
            it.setFragment(this)
        }
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base shelves setup runs with a null argument before this fragment's own init.
        super.init(null)
        init()
    }

    private fun init() {
        // Must come first: it creates mSwitcher, which the mode choice below reads and sets.
        initAdapter()
        if (viewModel.isUserConnectedToSession) {
            val instance = DownloadManager.getInstance(context)
            val downloadsSucceeded = instance?.getDownloadsSucceeded(context)
            val downloaderHistoryNotEmpty =
                instance != null && downloadsSucceeded != null && !downloadsSucceeded.isEmpty()
            // Any succeeded download, or the offline flag, opens downloaded mode. Otherwise the
            // first remote page is requested.
            if (downloaderHistoryNotEmpty || IzneoApplication.IS_OFFLINE) {
                mSwitcher?.isChecked = true
                displayDownloadedAlbums()
            } else {
                mSwitcher?.isChecked = false
                loadAlbums(true)
            }
            // The logged page name follows the mode chosen just above.
            CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT,
                if (mSwitcher?.isChecked == true) CrashHelper.PageName.MY_ALBUMS_OFFLINE else CrashHelper.PageName.MY_ALBUMS)
        } else {
            // Without a session nothing is requested and the empty state is shown.
            isLoading.set(false)
            hasAlbums.set(false)
        }
        initSearch()
        // The switch listener is attached only after isChecked was set above, so that initial
        // setting does not trigger a reload.
        initDownloadedSwitch()
    }

    override fun onResume() {
        super.onResume()
        AppHelper.hideKeyboard(requireActivity())
        mPublishVisibility = true
        // Catches up on progress that changed while no listener was registered.
        updateDownloadStates()
        // Registered on every resume and removed in onStop, so events only arrive while the
        // fragment is started.
        DownloadManager.getInstance(context)?.addDownloadListener(this)
        UAirship.shared().analytics.trackScreen("ACC_Library")
        // A one-shot preference flag: when set, the library is reloaded from scratch and the flag
        // is reset to false.
        if (PreferencesHelper.retrieveRefreshLibrary(requireContext())) {
            onAlbumAdded()
            PreferencesHelper.saveRefreshLibrary(requireContext(), false)
        }
        // In downloaded mode, downloads that finished or were deleted in the meantime show up or
        // disappear.
        updateDownloadedAlbums()
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val parentFragment = parentFragment
        // Only after the first resume, and only when hosted inside MySpaceFragment, is the parent
        // told onSubscriptionSelected(false).
        if (mPublishVisibility && parentFragment is MySpaceFragment) {
            parentFragment.onSubscriptionSelected(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Filters and sort are always replaced from the returned intent. In downloaded mode they
        // are stored, but the chips and list wait until a remote reload.
        mSelectedFilters = FiltersActivity.extractFilterResult(data)
        mSortOrder = FiltersActivity.extractSortOrder(data)
        if (mSwitcher?.isChecked != true) {
            addFiltersToLayout()
            loadAlbums(true)
        }
    }

    /**
     * Progress events only change fields of matching items; the list itself is not rebuilt.
     */
    override fun onDownloadProgressChanged(download: Download?) {
        if (download != null) {
            updateDownload(download)
        }
    }

    /**
     * A state change can add or remove a succeeded download, so the downloaded list is rebuilt as
     * well.
     */
    override fun onDownloadStateChanged(download: Download?) {
        if (download != null) {
            updateDownload(download)
        }
        updateDownloadedAlbums()
    }

    override fun onDownloadHistoryCleared() {
        // Progress is reset on every item, then the downloaded list is refreshed from the
        // now-empty history.
        downloadHistoryCleared()
        updateDownloadedAlbums()
    }

    private fun initAdapter() {
        val isTablet = context?.resources?.getBoolean(R.bool.is_tablet) ?: false
        // Tablets use 3 columns and phones 2; the span lookup below uses the same values.
        val spanCount = if (isTablet) 3 else 2
        mGridLayoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 is the header, and positions past the albums are the loading row;
                    // both take the full width. Example: on a phone with 5 albums, position 0
                    // spans 2, positions 1 to 5 span 1 each, and position 6 spans 2.
                    return if (position == 0 || position >= mDetailedObservableList.size + 1) {
                        val isTablet = context?.resources?.getBoolean(R.bool.is_tablet) ?: false
                        if (isTablet) {
                            3
                        } else {
                            2
                        }
                    } else {
                        1
                    }
                }
            }
        }
        recyclerConfiguration.setLayoutManager(mGridLayoutManager)
        mDetailedAlbumAdapter = RecyclerBindingAdapter<DetailedAlbumParcelable>(
            R.layout.my_albums_item,
            4,
            mDetailedObservableList,
            2,
            this
        )
        // Called by the endless adapter when the end of the list is reached; it appends the next
        // page only if the last page was full.
        mEndlessRecyclerViewAdapter = EndlessRecyclerViewAdapter(mDetailedAlbumAdapter) {
            if (mShouldLoadMore) {
                loadAlbums(false)
            }
        }
        // Inflated with no parent; the mode switch is looked up inside this header.
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.list_header_my_albums, null, false)
        mSwitcher = headerView.findViewById<View>(R.id.switcher) as SwitchCompat
        mEndlessRecyclerViewAdapter?.setHeader(headerView)
        mEndlessRecyclerViewAdapter?.setPendingViewId(R.layout.loading)
        // Hides the pending loading row until the first page reports whether more data exists.
        mEndlessRecyclerViewAdapter?.onDataReady(false)
        recyclerConfiguration.setAdapter(mEndlessRecyclerViewAdapter)
    }

    private fun initSearch() {
        binding?.search?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Nothing to do
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Nothing to do
            }

            override fun afterTextChanged(editable: Editable) {
                mSearchJob?.cancel()
                mSearchJob = lifecycleScope.launch {
                    // Each edit cancels the pending reload, waits 750 ms and then reloads from
                    // scratch. The coroutine is tied
                    // to lifecycleScope, so it is dropped when the fragment's lifecycle is
                    // destroyed.
                    delay(750.milliseconds)
                    // The reload reads the current search text from the binding, not the editable
                    // captured by this watcher.
                    loadAlbums(true)
                }
            }
        })
    }

    private fun initDownloadedSwitch() {
        mSwitcher?.setOnCheckedChangeListener { _, isChecked ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The offline flag is refreshed only on API 23 and above; on older versions it
                // keeps its previous value.
                IzneoApplication.IS_OFFLINE = !isInternetConnectionAvailable(context)
            }
            // While offline, the downloaded list is shown whatever the switch position, and the
            // filter chips are removed.
            if (IzneoApplication.IS_OFFLINE) {
                binding?.filterContainer?.removeAllViews()
                binding?.invalidateAll()
                displayDownloadedAlbums()
            } else {
                CrashHelper.logPage(
                    CrashHelper.PageLevel.MY_ACCOUNT,
                    if (isChecked) CrashHelper.PageName.MY_ALBUMS_OFFLINE else CrashHelper.PageName.MY_ALBUMS
                )
                val instance = DownloadManager.getInstance(context)
                val downloadsSucceeded = instance?.getDownloadsSucceeded(context)
                val size = downloadsSucceeded?.size
                val albumsDisplayed = mDetailedObservableList.size
                // Turning the switch on, or finding no download history, shows downloads. Turning
                // it off reloads remote albums only when the succeeded count equals the displayed
                // count. Example: with 3 downloads and 3 shown, it reloads remotely; with 3
                // downloads and 5 shown, the downloaded list stays.
                if (isChecked || IzneoApplication.IS_OFFLINE || size == null || size != albumsDisplayed) {
                    binding?.filterContainer?.removeAllViews()
                    binding?.invalidateAll()
                    displayDownloadedAlbums()
                } else {
                    addFiltersToLayout()
                    loadAlbums(true)
                }
            }
        }
    }

    private fun updateDownloadedAlbums() {
        if (mSwitcher?.isChecked == true) {
            // Changes to the list and adapter are made on the UI thread, whichever thread delivers
            // the event.
            requireActivity().runOnUiThread {
                mDetailedObservableList.clear()
                mDetailedObservableList.addAll(downloadedAlbums)
                mDetailedAlbumAdapter?.notifyDataSetChanged()
                hasAlbums.set(mDetailedObservableList.size > 0)
            }
        }
    }

    private fun updateDownloadStates() {
        val downloads = DownloadManager.getInstance(context)?.downloads
        if (downloads != null) {
            for (download in downloads) {
                updateDownload(download)
            }
        }
    }

    private fun updateDownload(download: Download) {
        // Items match a download by album id against epubId, and every matching item is updated.
        for (album in mDetailedObservableList) {
            if (album.id == download.epubId) {
                // Maps a 0 to 100 percentage onto 0 to 360, capped at 360. Example: progress 50
                // gives 0.5 × 360 = 180, and 120 would still give 360.
                val glProgress = Math.min(360f, download.progress.toFloat() / 100f * 360f).toInt()
                // The progress indicator shows only while the download is PENDING or IN_PROGRESS.
                album.showDownloadProgress.set(download.state == DownloadState.PENDING || download.state == DownloadState.IN_PROGRESS)
                album.progress.set(glProgress)
                album.isDownloaded.set(
                    DownloadManager.getInstance(context)
                        ?.isDownloaded(context, download.epubId, false) != null
                )
                // The download's json is copied onto the album so that onPlayClick can hand it to
                // the player.
                album.json = download.json
            }
        }
    }

    /**
     * Only progress display is reset; isDownloaded flags are left as they were.
     */
    private fun downloadHistoryCleared() {
        for (album in mDetailedObservableList) {
            album.showDownloadProgress.set(false)
            album.progress.set(0)
        }
    }

    /**
     * clearList true restarts at offset 0 with an empty list and loading state; false appends the
     * next page at the current offset.
     */
    fun loadAlbums(clearList: Boolean) {
        Timber.d("loadAlbums ${binding?.search?.text}")
        // Offline: the list is emptied and no request is made.
        if (IzneoApplication.IS_OFFLINE) {
            mDetailedObservableList.clear()
            isLoading.set(false)
            hasAlbums.set(false)
            return
        }
        if (clearList) {
            mPaginationOffset = 0
            mDetailedObservableList.clear()
            isLoading.set(true)
            mEndlessRecyclerViewAdapter?.onDataReady(false)
            // The wrapped adapter is redrawn empty and the loading row hidden while the fresh
            // first page is fetched.
            mEndlessRecyclerViewAdapter?.wrappedAdapter?.notifyDataSetChanged()
        }

        viewModel.loadAlbums(
            binding?.search?.text.toString(),
            mPaginationOffset,
            ::onSuccess,
            { throwable ->
                mShouldLoadMore = false
                // On failure, paging stops and whatever was already loaded stays visible.
                isLoading.set(false)
                hasAlbums.set(mDetailedObservableList.isNotEmpty())
            }
        )
    }


    /**
     * Receives one page of results. It converts each album, marks whether it is on the device, and
     * appends only ids not already in the list.
     */
    fun onSuccess(library: LibraryModel) {
        if (!library.albums.isEmpty()) {
            for (albumModel in library.albums) {
                val detailedAlbum = AlbumConverter.toDetailedAlbum(albumModel)
                detailedAlbum.isDownloaded.set(
                    DownloadManager.getInstance(context)
                        ?.isDownloaded(context, albumModel.id, false) != null
                )
                // A linear scan by id that skips albums already present, so overlapping pages do
                // not duplicate items.
                val exist = mDetailedObservableList.stream()
                    .anyMatch { detailedAlbum.id == it.id }
                if (!exist) {
                    mDetailedObservableList.add(detailedAlbum)
                }
            }
            // A full page means more may follow. Example: 10 albums keep paging on, 7 albums stop
            // it.
            mShouldLoadMore =
                library.albums.size == PAGINATION_PAGE_ITEM_COUNT
            // Adapter positions are shifted by one because position 0 is the header. Example: the
            // page fetched at offset 10 is notified from position 11.
            mEndlessRecyclerViewAdapter?.notifyItemsInserted(
                mPaginationOffset + 1,
                library.albums.size - 1
            )
            mEndlessRecyclerViewAdapter?.onDataReady(mShouldLoadMore)
            // The offset advances by the full page size even when duplicates were skipped or the
            // page was short.
            mPaginationOffset += PAGINATION_PAGE_ITEM_COUNT
            hasAlbums.set(mDetailedObservableList.isNotEmpty())
            // isLoading is true only after a clearing reload, so the grid scrolls to the top only
            // for a fresh first page.
            if (isLoading.get()) {
                mGridLayoutManager?.scrollToPosition(0)
            }
            isLoading.set(false)
        } else {
            // An empty page ends paging.
            mShouldLoadMore = false
            hasAlbums.set(mDetailedObservableList.isNotEmpty())
            isLoading.set(false)
        }
    }

    /**
     * Replaces the list with locally stored albums and turns paging and the loading row off.
     */
    private fun displayDownloadedAlbums() {
        mDetailedObservableList.clear()
        mDetailedObservableList.addAll(downloadedAlbums)
        mEndlessRecyclerViewAdapter?.onDataReady(false)
        mEndlessRecyclerViewAdapter?.notifyDataSetChanged()
        mShouldLoadMore = false
        isLoading.set(false)
        hasAlbums.set(mDetailedObservableList.isNotEmpty())
    }

    /**
     * Rebuilt on each read from DownloadManager's succeeded downloads. Each entry gets only the
     * fields stored with the download and is marked downloaded.
     */
    private val downloadedAlbums: List<DetailedAlbumParcelable>
        get() {
            val downloadedAlbums: MutableList<DetailedAlbumParcelable> = ArrayList()
            DownloadManager.getInstance(context)?.getDownloadsSucceeded(context)
                ?.forEach { downloaded ->
                    val album = DetailedAlbumParcelable().apply {
                        id = downloaded.epubId
                        eanReference = downloaded.eanReference
                        title = downloaded.title
                        serie = downloaded.serie
                        isDownloaded.set(true)
                        json = downloaded.json
                    }
                    downloadedAlbums.add(album)
                }
            return downloadedAlbums
        }

    fun onFiltersClick() {
        // Opens the filter screen with the current selection and sort. The result comes back
        // through onActivityResult.
        FiltersActivity.startForResult(this,
            FiltersActivity.HostScreen.MY_ALBUMS,
            mSelectedFilters,
            mSortOrder)
    }

    /**
     * Rebuilds one chip per selected filter, replacing any chips already shown.
     */
    private fun addFiltersToLayout() {
        binding?.filterContainer?.removeAllViews()
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (filter in mSelectedFilters) {
            val filterView = inflater.inflate(
                R.layout.filter_view,
                binding?.filterContainer,
                false
            )
            val name = filterView.findViewById<View>(R.id.text) as TextView
            name.text = filter.name
            val close = filterView.findViewById<View>(R.id.close)
            // The tag carries the filter so the single shared close listener knows which one to
            // drop.
            close.tag = filter
            close.setOnClickListener(mOnCloseFilter)
            binding?.filterContainer?.addView(filterView)
        }
        binding?.invalidateAll()
    }

    /**
     * Removes the filter and its chip (the close button's parent view), then reloads from scratch
     * with the remaining filters.
     */
    private val mOnCloseFilter = View.OnClickListener { view ->
        (view.tag as Filter).let {
            mSelectedFilters.remove(it)
            binding?.filterContainer?.removeView(view.parent as View)
            loadAlbums(true)
            binding?.invalidateAll()
        }
    }

    /**
     * Albums in a series of more than one volume get a formatted caption with volume and title;
     * any other album shows its title alone.
     */
    fun getFullCaption(album: DetailedAlbumParcelable): String? {
        return if (album.volumeMax > 1) {
            context?.getString(R.string.my_albums_album_caption, album.volume, album.title)
        } else album.title
    }

    fun onAlbumClicked(album: DetailedAlbumParcelable) {
        Timber.d("onAlbumClicked $album | ${album.title} | ${album.serie} | ${album.serieId}")
        // Albums without a series id do nothing when clicked.
        val serieId = album.serieId ?: return
        viewModel.availableSeriesAmountForAlbum(
            serieId, { availableSeriesAmount ->
                if (availableSeriesAmount != 0) {
                    if ((availableSeriesAmount ?: -1) > 0) {
                        context?.let { SerieActivity.start(it, album.id) }
                        sendSearchEvent()
                    } else {
                        activity?.let { SerieInfosPopupActivity.start(it, serieId) }
                    }
                } else {
                    Timber.d("Json doesn't contain field \"totalPurchasable\" ")
                }
            },
            { throwable ->
                Timber.d("onFailure: $throwable")
            }
        )
    }

    private fun sendSearchEvent() {
        val string =
            if (binding != null && !TextUtils.isEmpty(binding?.search?.text.toString())) binding?.search?.text.toString() else null
        // Reports under the "series" category.
        AnalyticsManager.sendSearchEvent("series", string)
    }

    private fun onAlbumAdded() {
        loadAlbums(true)
    }

    fun onDeleteClick(album: DetailedAlbumParcelable) {
        // Builds a Download for this album id and the session only to pass it to the manager's
        // delete call.
        val download = context?.let { Download(it, viewModel.session, album.id, false) }
        download?.let {
            DownloadManager.getInstance(context)?.delete(context, it)
        }
        mDetailedAlbumAdapter?.notifyDataSetChanged()
    }

    fun onPlayClick(album: DetailedAlbumParcelable) {
        val download = Download(
            context,
            viewModel.session,
            album.id,
            album.eanReference,
            album.title,
            album.serie,
            false,
            album.shelf
        )
        // A downloaded album is handed over as already SUCCEEDED, along with its stored json.
        if (album.isDownloaded.get()) {
            download.state = DownloadState.SUCCEEDED
        }
        download.json = album.json
        PlayerActivity.start(activity, download)
    }

    fun onDownloadClick(album: DetailedAlbumParcelable) {
        // The progress indicator appears immediately, before the manager reports any progress.
        album.showDownloadProgress.set(true)
        val download =
            Download(
                context,
                viewModel.session,
                album.id,
                album.eanReference,
                album.title,
                album.serie,
                false,
                album.shelf
            )
        DownloadManager.getInstance(context)?.start(context, download)
    }

    fun onCancelClick(album: DetailedAlbumParcelable) {
        album.showDownloadProgress.set(false)
        // Cancels the first matching entry in the pending list and, separately, the first in the
        // in-progress list.
        DownloadManager.getInstance(context)?.downloadsPending?.firstOrNull { it.epubId == album.id }
            ?.let {
                DownloadManager.getInstance(context)?.cancel(it)
            }

        DownloadManager.getInstance(context)?.downloadsInProgress?.firstOrNull { it.epubId == album.id }
            ?.let {
                DownloadManager.getInstance(context)?.cancel(it)
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here, after which every null-safe binding call does nothing.
        binding = null
    }

    companion object {
        /**
         * The page size used to advance the offset and to decide whether more pages follow.
         */
        const val PAGINATION_PAGE_ITEM_COUNT = 10

        @JvmStatic
        fun newInstance(): MyAlbumsFragment {
            // An empty argument bundle; the fragment reads no arguments.
            val args = Bundle()
            val fragment = MyAlbumsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
