/*
 * Shows the user's library as a scrolling shelf, with a debounced search field, paging on scroll,
 * a sort sheet and navigation to series screens or the player. `onCreate` injects the view models.
 * `onCreateView` wires the loading observables and the search field to the views. `onViewCreated`
 * starts collecting library data, asks `sharedViewModel` to load the shelf and then builds both
 * recyclers. Library rows and search results live in `libraryItems` and `searchItems`. These lists
 * are handed to the two adapters by reference, so the fragment fills them in place and then tells
 * the adapters to refresh. The download listener is registered in `onResume` and removed in
 * `onStop`.
 */
package fr.torrolix.izneo.ui.my_albums

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.urbanairship.UAirship
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.getSpanCount
import fr.torrolix.izneo.data.helper.AppHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.MainLibraryFragmentBinding
import fr.torrolix.izneo.di.my_albums.DaggerMyAlbumsComponent
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.enums.ItemType
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import fr.torrolix.izneo.ui.adapter.LibraryRecyclerAdapter
import fr.torrolix.izneo.ui.adapter.LibrarySearchAdapter
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel
import fr.torrolix.izneo.ui.my_albums.collection.SeeAllFragment
import fr.torrolix.izneo.ui.my_albums.collection.TomesOfTheSeriesFragment
import fr.torrolix.izneo.ui.player.PlayerActivity
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.widget.InfiniteScrollListener
import fr.torrolix.izneo.widget.LibraryFilterBottomSheetDialog
import fr.torrolix.izneo.widget.OnCustomAdapterClickListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MyLibraryFragmentV2 : Fragment(), DownloadListener, CollectionFragment {

    /**
     * Holds the pending search coroutine. Each text change cancels it and starts a new one, so
     * only the last edit within `debouncePeriod` reaches the search request.
     */
    private var debounceJob: Job? = null
    /**
     * Built in `initShelvesRecycler` around the same `libraryItems` instance, which is why later
     * updates go through `clear`/`addAll` instead of a new list.
     */
    private var adapter: LibraryRecyclerAdapter<Any>? = null

    private var binding: MainLibraryFragmentBinding? = null
    /**
     * Both callbacks are kept so `onDestroyView` can detach them. The observables belong to the
     * fragment and outlive the view whose binding the callbacks capture.
     */
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null
    private var libraryLoadingCallback: Observable.OnPropertyChangedCallback? = null

    //  For search
    private var isInSearchMode: Boolean = false
    /**
     * Paired with `searchItems`. `onDetailsClick` reads from `searchItems` instead of
     * `libraryItems` while `isInSearchMode` is true.
     */
    private var searchAdapter: LibrarySearchAdapter<Any>? = null
    /**
     * Shared by reference with `LibraryRecyclerAdapter`, so its contents must be changed in place.
     * Reassigning it would leave the adapter showing the old list.
     */
    private val libraryItems = mutableListOf<Any>()
    /**
     * Filled only by a successful search and emptied on failure or when the clear button is
     * tapped.
     */
    private val searchItems = mutableListOf<Any>()

    /**
     * Once true, `onLoadMoreLibrary` requests no further pages. It becomes true when a page comes
     * back empty or the request fails.
     */
    private var isLibraryFullyLoaded: Boolean = false

    /**
     * Starts true so the loading view shows first. The callback added in `onCreateView` swaps the
     * loading view and `rvHome` whenever it changes, and `loadShelf` clears it when `init`
     * completes.
     */
    private val isLoading = ObservableBoolean(true)
    /**
     * Set around each page request made by `onLoadMoreLibrary`.
     */
    private val isLibraryLoading = ObservableBoolean(false)
    /**
     * Milliseconds to wait after the last edit before a search is sent.
     */
    private val debouncePeriod: Long = 1000

    /**
     * Becomes false after the first `onResume`.
     */
    private var isFirstLaunch = true

    /**
     * Filled by the Dagger component in `onCreate`, which runs before any view callback that uses
     * it.
     */
    @Inject lateinit var viewModel: MyAlbumsViewModel

    @Inject lateinit var sharedViewModel: CollectionSharedViewModel

    /**
     * Injection must happen here, before `onCreateView` and `onViewCreated` touch `viewModel` or
     * `sharedViewModel`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = IzneoApplication.applicationComponent

        DaggerMyAlbumsComponent.builder()
            .applicationComponent(appComponent)
            .build()
            .inject(this)

    }

    /**
     * Each emission of the shared library flow replaces the contents of `libraryItems`. A null
     * list counts as empty and switches the adapter to its empty view. The collection runs in the
     * view lifecycle scope, so it ends when the view is destroyed. An emission that arrives before
     * the adapter exists still fills `libraryItems`, and the adapter later receives that same
     * list.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.libraryItems.collect { list ->
                Timber.d("observeData libraryItems ${list?.size}")
                libraryItems.apply {
                    clear()
                    addAll(list ?: listOf())
                }
                if (list.isNullOrEmpty()) {
                    adapter?.showLibraryEmptyView()
                } else {
                    adapter?.removeLibraryEmptyView()
                }
                adapter?.refreshLibrary()
            }
        }

    }


    /**
     * Inflates the binding and connects the loading observables and the search field to it. The
     * listeners capture the local `binding`, not the nullable field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainLibraryFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        // While `isLoading` is true the loading view is visible and `rvHome` is gone; when it
        // turns false the two swap.
        isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.loadingView.root.visibility = if (isLoading.get()) View.VISIBLE
                else View.GONE
                binding.rvHome.visibility = if (isLoading.get()) View.GONE else View.VISIBLE
            }
        }.also { loadingCallback = it })
        isLibraryLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.loadingView.root.visibility = if (isLoading.get()) View.VISIBLE
                else View.GONE
            }
        }.also { libraryLoadingCallback = it })

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: typing "ab" keeps the library visible and hides the clear icon. Typing a
            // third letter switches to the search pane at once. One second later, if the text is
            // unchanged, the search for "abc" is sent.
            override fun afterTextChanged(s: Editable?) {
                debounceJob?.cancel()
                // `Main.immediate` runs the pane switch synchronously inside the text callback.
                // The coroutine first suspends only at `delay`.
                debounceJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    if (binding.editText.text.toString().trim().length < 3) {
                        showLibraryAndHideSearch()
                        binding.icClearText.visibility = View.GONE
                    } else {
                        showSearchAndHideLibrary()
                    }
                    // `delay` is where a newer keystroke cancels this job, so superseded queries
                    // are never sent.
                    delay(debouncePeriod)
                    // The text is read again after the wait, using the same threshold of at least
                    // three trimmed characters as the check above.
                    if (binding.editText.text.toString().trim().isNotEmpty() && binding.editText.text.toString()
                            .trim().length > 2
                    ) {
                        hideSearchAndShowLoading()
                        // The search uses the current `libraryState` (albums or series). Success
                        // replaces `searchItems` and shows the clear icon. Failure empties
                        // `searchItems`. Both paths end with the search pane visible and the
                        // adapter refreshed.
                        viewModel.loadAlbums(sharedViewModel.libraryState,
                            binding.editText.text.toString().trim(),
                            onSuccess = { libraryModel ->
                                hideLoadingAndShowSearch()
                                searchItems.apply {
                                    clear()
                                    addAll(libraryModel.getData().toList())
                                }
                                binding.icClearText.visibility = View.VISIBLE
                                searchAdapter?.notifyDataSetChanged()
                            }, onFailure = {
                                searchItems.clear()
                                hideLoadingAndShowSearch()
                                searchAdapter?.notifyDataSetChanged()
                            })
                    } else {
                        showLibraryAndHideSearch()
                        binding.icClearText.visibility = View.GONE
                    }
                }
            }
        })

        // Clearing the text also fires `afterTextChanged` with an empty string. The direct calls
        // here switch back to the library, hide the keyboard and drop focus without waiting for
        // that coroutine.
        binding.icClearText.setOnClickListener {
            binding.editText.text?.clear()
            searchItems.clear()
            showLibraryAndHideSearch()
            AppHelper.hideKeyboard(requireActivity())
            binding.editText.clearFocus()
        }
        return binding.root
    }



    /**
     * `isInSearchMode` is set only here and in `showLibraryAndHideSearch`, and it decides which
     * list `onDetailsClick` indexes.
     */
    private fun showSearchAndHideLibrary() {
        Timber.d("showSearchAndHideLibrary")
        isInSearchMode = true
        binding?.rvHome?.visibility = View.GONE
        binding?.rvSearch?.visibility = View.VISIBLE
    }

    /**
     * Leaves `isInSearchMode` unchanged, so while a search loads the fragment still counts as
     * being in search mode.
     */
    private fun hideSearchAndShowLoading() {
        Timber.d("hideSearchAndShowLoading")
        binding?.rvSearch?.visibility = View.GONE
        binding?.loadingView?.root?.visibility = View.VISIBLE
    }

    /**
     * Also hides the loading view, so returning to the library during a pending search does not
     * leave the spinner on screen.
     */
    private fun showLibraryAndHideSearch() {
        Timber.d("showLibraryAndHideSearch")
        isInSearchMode = false
        binding?.rvHome?.visibility = View.VISIBLE
        binding?.rvSearch?.visibility = View.GONE
        binding?.loadingView?.root?.visibility = View.GONE
    }

    private fun hideLoadingAndShowSearch() {
        Timber.d("hideLoadingAndShowSearch")
        binding?.loadingView?.root?.visibility = View.GONE
        binding?.rvSearch?.visibility = View.VISIBLE
    }

    /**
     * Order: start collecting library data, request the shelf with a UI update on completion, then
     * create the adapters and attach them to the recyclers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        loadShelf {
            updateLibraryUi()
        }
        initShelvesRecycler()
    }

    /**
     * The download listener stays registered from here until `onStop`. The screen view is reported
     * to Urban Airship analytics under `ACC_Library`.
     */
    override fun onResume() {
        super.onResume()
        val downloadManager = DownloadManager.getInstance(context)
        downloadManager?.addDownloadListener(this)
        UAirship.shared().analytics.trackScreen("ACC_Library")

        if (!isFirstLaunch) {
            lifecycleScope.launch {
                delay(1000)
            }
        }
        isFirstLaunch = false
    }


    /**
     * Runs only when online. After 100 ms it passes the adapter three values: whether the shelf is
     * in ALBUMS mode, the current collection filter and the sort label.
     */
    private fun updateLibraryUi() {
        Timber.d("updateLibraryUi")
        if (!AppHelper.isOffLine(context)) {
            lifecycleScope.launch {
                delay(100)
                adapter?.updateLibraryUi(
                    sharedViewModel.libraryState == ItemType.ALBUMS,
                    sharedViewModel.collectionFilter,
                    sharedViewModel.sortState.text
                )

            }

        }
    }

    /**
     * Undoes the listener registration made in `onResume`.
     */
    override fun onStop() {
        super.onStop()
        val downloadManager = DownloadManager.getInstance(context)
        downloadManager?.removeDownloadListener(this)
    }


    // ------------------------------------------------------------------------
    // DownLoadListener
    // ------------------------------------------------------------------------
    override fun onDownloadHistoryCleared() = Unit

    /**
     * Download progress and state events are received but ignored here.
     */
    override fun onDownloadProgressChanged(download: Download) = Unit

    override fun onDownloadStateChanged(download: Download) = Unit

    private fun onDownloadDone() {

        adapter?.onDownloadDone()

    }

    private fun showSuccessDownloadToast() {
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.toast_with_image, activity?.findViewById(R.id.relativeLayout1))
        activity?.runOnUiThread { Toast(context).apply { view = layout; show() } }
    }

    /**
     * Both adapters are created only when a context is available and get the fragment's lists by
     * reference. Their click callbacks route back to this fragment's handlers. `rvHome` uses a
     * linear layout whose scroll listener triggers paging. `rvSearch` uses a grid with
     * `getSpanCount()` columns, falling back to 2 when there is no context.
     */
    private fun initShelvesRecycler() {
        adapter = this.context?.let { LibraryRecyclerAdapter(
            it,
            lifecycleScope,
            libraryItems,

            onSortClick = {
                    showSortBottomSheet()
            },
            onFilterClick = {

            },
            onSwitchToTomes = {
                reloadWithTomesSeries(ItemType.ALBUMS)
            },
            onSwitchToSeries = {
                reloadWithTomesSeries(ItemType.SERIES)
            },
            onOptionClick = { item, option ->
                onSnackbarOptionClick(item, option)
            },
            onDetailsClick = {
                onDetailsClick(it)
            },
            onItemClick = { position, item ->
                onItemClick(position, item)
            },
            onFilterWithCollections = { collections ->
                reloadWithCollections(collections)
            },
            isOffline = AppHelper.isOffLine(context),
            onSeeAllClick = {
                (activity as MainActivity).replaceFragment(SeeAllFragment(), "SeeAllFragment")
            }
        ) }

        // Fixed size with nested scrolling off, so the recycler handles its own scroll events that
        // drive the infinite scroll listener.
        binding?.rvHome?.setHasFixedSize(true)
        binding?.rvHome?.isNestedScrollingEnabled = false

        searchAdapter = context?.let {
            LibrarySearchAdapter(it, searchItems,
            onOptionClick = { item, option ->

                onSnackbarOptionClick(item, option)
            },
            onItemClick = { position, item ->
                onItemClick(position, item)
            },
            onSeriesDetailsClick = {
                onDetailsClick(it)
            }
            )
        }
        binding?.let { binding ->
            val linearLayoutManager = LinearLayoutManager(context)
            val infiniteScrollListener: InfiniteScrollListener<LinearLayoutManager> =
                object : InfiniteScrollListener<LinearLayoutManager>(0, linearLayoutManager) {
                    override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                        Timber.d("OnScrolledToEndLibrary main")
                        onLoadMoreLibrary()
                    }
                }
            binding.rvHome.addOnScrollListener(infiniteScrollListener)
            binding.rvHome.adapter = adapter
            binding.rvHome.layoutManager = linearLayoutManager

            binding.rvSearch.adapter = searchAdapter
            binding.rvSearch.layoutManager = GridLayoutManager(context,
                    context?.let { it.getSpanCount() } ?: 2
                )

        }
    }

    /**
     * Paging stops once the library is fully loaded, and also while `collectionFilter` is "-1",
     * the value `loadShelf` sets when offline. The offset is the current `libraryItems.size`, so
     * with 40 rows the next request starts at 40 and its results are appended. An empty page or an
     * error ends paging. The shared `isLoadingLibrary` flag is cleared 500 ms after a success, or
     * immediately on error.
     */
    private fun onLoadMoreLibrary() {
        if (!isLibraryFullyLoaded && sharedViewModel.collectionFilter != "-1") {
            isLibraryLoading.set(true)
            sharedViewModel.loadMoreLibrary(context, libraryItems.size, { list ->
                isLibraryFullyLoaded = list.isEmpty()
                libraryItems.apply {
                    addAll(list)
                }
                Timber.d("loadMoreLibrary: ${list.size} isFullyLoaded $isLibraryFullyLoaded")
                adapter?.refreshLibrary()
                isLibraryLoading.set(false)
                lifecycleScope.launch {
                    delay(500)
                    sharedViewModel.isLoadingLibrary = false
                }
            }, { err ->
                isLibraryFullyLoaded = true
                isLibraryLoading.set(false)
                sharedViewModel.isLoadingLibrary = false
            })
        }
    }



    /**
     * The reload starts with the new state passed in explicitly; libraryState is stored after the
     * call. The sort goes back to LastReadings, the label that resetSortFilter shows.
     */
    private fun reloadWithTomesSeries(newState: ItemType) {
        reloadShelf(newState, SnackbarOptions.LastReadings)
        resetSortFilter()
        sharedViewModel.libraryState = newState
    }

    /**
     * The stored filter is the first id that is not "-1", or else "-1" if present, or null for an
     * empty set. For {"-1","7"} it becomes "7"; for {"-1"} it becomes "-1" while the reload gets a
     * null `collectionId`. The stored "-1" then blocks paging in `onLoadMoreLibrary`.
     */
    private fun reloadWithCollections(collectionIds: Set<String>) {
        Timber.d("reloadWithCollections $collectionIds")
        sharedViewModel.collectionFilter = collectionIds.firstOrNull { it != "-1" } ?: collectionIds.firstOrNull { it == "-1" }
        reloadShelf(
            sharedViewModel.libraryState,
            shelf = sharedViewModel.shelfFilter,
            genreId = sharedViewModel.genreFilter,
            collectionId = collectionIds.firstOrNull { it != "-1" },
            )
    }

    /**
     * A series goes to `onDetailsClick`, which reads the item again by position from the list that
     * matches the current mode. An album opens the player.
     */
    private fun onItemClick(position: Int, item: Any?) {
        Timber.d("OFFLINE MODE onItemClick $position $item")
        if (item is SeriesModel) {
            onDetailsClick(position)
        } else if (item is AlbumModel) {
            Timber.d("onItemClick ALBUM $position item ${item.toString()} json ${item.json}")
            // The player receives the downloaded state and stored json when the album is
            // downloaded, and otherwise the album's json and a PENDING state.
            val downloaded = DownloadManager.getInstance(context)?.isDownloaded(context, item.id, false)
            val download = Download(
                context, viewModel.getSession(),
                item.id.toString(),
                item.ean.toString(),
                item.title.toString(),
                item.serieName,
                false, item.volume.toString(), item
            )
            // `isDownloaded` returning non-null marks the album SUCCEEDED; null marks it PENDING.
            download.state = if (downloaded != null) DownloadState.SUCCEEDED else DownloadState.PENDING
            download.json = downloaded?.json ?: item.json
            PlayerActivity.start(activity as Activity?, download)
        }
    }

    /**
     * All three details options open `SerieActivity`: albums use `serieId` and series use their
     * own `id`. Options not listed do nothing.
     */
    private fun onSnackbarOptionClick(item: Any?, option: SnackbarOptions) {
        when (option) {
            SnackbarOptions.Details,
            SnackbarOptions.DetailsLibrary,
            SnackbarOptions.DetailsSeries -> {
                if (item is AlbumModel) {
                    Timber.d("startWithSeries title ${item.title} id ${item.id} serieId ${item.serieId} serie_id ${item.serie_id}")
                    context?.let {
                        SerieActivity.startWithSeries(it, item.serieId)
                    }
                } else if (item is SeriesModel) {
                    context?.let {
                        SerieActivity.startWithSeries(it, item.id)
                    }
                }
            }

            SnackbarOptions.RemoveFromLibrary -> {
                Toast.makeText(
                    context,
                    "The function is waiting for refinement",
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> Unit
        }
    }

    /**
     * `position` must be valid for the list in use (`searchItems` in search mode, otherwise
     * `libraryItems`), or the lookup throws `IndexOutOfBoundsException`. Albums open
     * `TomesOfTheSeriesFragment` with their series id and album title; series pass their own id
     * and name.
     */
    private fun onDetailsClick(position: Int) {
        val item = if(isInSearchMode) searchItems[position] else libraryItems[position]
        if (item is AlbumModel) {
            Timber.d("onDetailsClick serieName ${item.serieName} serieId ${item.serieId} serie_id ${item.serie_id}")

            (activity as MainActivity).replaceFragment(
                TomesOfTheSeriesFragment.newInstance(item.serieId, item.title.toString()),
                "TomesOfTheSeriesFragment"
            )
        } else if (item is SeriesModel) {
            (activity as MainActivity).replaceFragment(
                TomesOfTheSeriesFragment.newInstance(item.id.toString(), item.name.toString()),
                "TomesOfTheSeriesFragment"
            )
        }
    }

    // Reloading the shelf with the new filters
     private fun reloadShelf(
         itemType: ItemType = sharedViewModel.libraryState,
         sortOrder: SnackbarOptions = sharedViewModel.sortState,
         shelf: String? = sharedViewModel.shelfFilter,
         genreId: String? = sharedViewModel.genreFilter,
         collectionId: String? = sharedViewModel.collectionFilter,
         hideRead: Boolean = false,
         downloads: List<Download>? = null,
    ) {
        // Each parameter defaults to the shared view model's current value, so callers override
        // only what changes. The completion's list is not used here; the callback only clears the
        // adapter's loading flag.
        adapter?.isLibraryLoading?.set(true)
        sharedViewModel.reloadLibrary(context, itemType, shelf, genreId, collectionId, downloads, sortOrder, hideRead) { list ->
            adapter?.isLibraryLoading?.set(false)
        }
    }


    /**
     * Shows the full-screen loading view until `sharedViewModel.init` completes, then runs
     * `executeOnDone`. Offline, the collection filter is forced to "-1" first. `init` always
     * receives the current `libraryState` and the `LastReadings` sort.
     */
    private fun loadShelf(executeOnDone: (() -> Unit)? = null) {
        isLoading.set(true)
        if (AppHelper.isOffLine(context)) {
            sharedViewModel.collectionFilter = "-1"
        }
        Timber.d("loadShelf sortState ${sharedViewModel.sortState}###")
        sharedViewModel.init(context, sharedViewModel.libraryState, SnackbarOptions.LastReadings, false, AppHelper.isOffLine(context)) {
            isLoading.set(false)
            executeOnDone?.invoke()
        }
        lifecycleScope.launch {
            delay(1000)
        }
    }

    /**
     * The sort choices offered in the bottom sheet, in display order.
     */
    private val filterList: List<SnackbarOptions> = listOf(
        SnackbarOptions.LastReadings,
        SnackbarOptions.LatestAdditions,
        SnackbarOptions.OrderAZ,
        SnackbarOptions.OrderZA
    )

    private fun resetSortFilter() {
        adapter?.resetSortFilterText()
    }

    /**
     * Picking an option reloads the shelf with the current item type and the chosen sort, then
     * updates the adapter's sort button to match. Only the primary list is set up, and the divider
     * is hidden.
     */
    private fun showSortBottomSheet() {
        context?.let { context ->
            val bottomSheetDialog = LibraryFilterBottomSheetDialog(context,
                filterList,
                R.style.BottomSheetDialogHandleInside,
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {

                        reloadShelf(sharedViewModel.libraryState, option)
                        adapter?.updateSortButton(option)
                    }
                }
            )
            bottomSheetDialog.setContentView(R.layout.library_bottomsheet)
            val primaryList: ListView? = bottomSheetDialog.findViewById(R.id.filter_list_primary)
            primaryList?.let { bottomSheetDialog.initPrimaryListView(it) }

            val separatorLine: View? = bottomSheetDialog.findViewById(R.id.divider_line)
            separatorLine?.visibility = View.GONE
            bottomSheetDialog.show()

        }
    }

    /**
     * The callbacks are removed because they hold the old binding while the observables live on
     * with the fragment. Nulling `binding` makes the helper methods' safe calls skip their work
     * until a new view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingCallback?.let { isLoading.removeOnPropertyChangedCallback(it) }
        libraryLoadingCallback?.let { isLibraryLoading.removeOnPropertyChangedCallback(it) }
        binding = null
    }

    /**
     * Clears `binding` again for the case where the fragment is destroyed without this view
     * teardown having nulled it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
