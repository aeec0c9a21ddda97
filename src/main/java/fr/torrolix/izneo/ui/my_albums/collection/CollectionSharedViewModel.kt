/*
 * Holds the data behind a collection screen: library pages, current readings, user collections and
 * finished downloads. It publishes these through shared flows and also passes them to caller
 * callbacks. Every fetch goes through launch with success and failure lambdas, and each block's
 * result is handed on to the caller's callback. init runs the first load. reloadLibrary picks a
 * load mode from a collection id and a download list. The load-more methods page on from stored
 * offsets in steps of 20, reading the public filter, sort and type fields, so callers must set
 * those before paging.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.content.Context
import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.LibraryModel
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.enums.ItemType
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import fr.torrolix.izneo.util.RateLimitedFunction
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class CollectionSharedViewModel @Inject constructor(
    val repository: MainRepository
) : BaseViewModel() {

    /**
     * LIMIT holds the same 20 that both load-more methods add by hand to their offsets.
     */
    companion object {
        const val LIMIT = "20"
        const val OFFSET = "0"
        const val SORT_ORDER = "last-open"
    }

    // UI ---- ---- ---- ----

    private val _currentReadings = MutableSharedFlow<List<Any>>()
    val currentReadings: SharedFlow<List<Any>> = _currentReadings

    /**
     * Receives the full lists from init and reloadLibrary. Pages from loadMoreLibrary go only to
     * that method's callback and are not emitted here.
     */
    val _libraryItems = MutableSharedFlow<List<Any>>()
    /**
     * The item type loadMoreLibrary asks for. Nothing in this class updates it, so callers must
     * keep it in step with their last reload.
     */
    var libraryState = ItemType.ALBUMS

    val libraryItems: SharedFlow<List<Any>> = _libraryItems

    val _collections = MutableSharedFlow<List<UserCollection>>()
    val collections: SharedFlow<List<UserCollection>> = _collections

    /**
     * Re-emitted by loadDownloadedData each time a library load runs, before that load's callback
     * fires.
     */
    private val _downloads = MutableSharedFlow<List<Download>>()
    val downloads: SharedFlow<List<Download>> = _downloads

    /**
     * Lets loadMoreLibrary add the caller's starting offset only once. Nothing here sets it back
     * to true, so a reload does not re-seed the offset.
     */
    private var isFirstLoad = true

    // DATA ---- ---- ---- ----

    // Used to determine the state of the current readings pagination
    var isLoadingCurrentReadings = false
    private var isCurrentReadingsFullyLoaded = false
    /**
     * Raised by 20 before each request, so the first load-more asks for offset 20 and the second
     * for 40.
     */
    var paginationOffsetCurrentReadings = 0

    // Used to determine the state of the library pagination
    var isLoadingLibrary = false
    private var isLibraryFullyLoaded = false
    /**
     * Raised by 20 only after a successful page. For example, seeded with 20, it requests 20 and
     * then 40.
     */
    var paginationOffsetLibrary = 0

    /**
     * Written by reloadLibrary and read by loadMoreLibrary, so later pages keep the sort of the
     * last reload.
     */
    var sortState: SnackbarOptions = SnackbarOptions.LastReadings

    /**
     * Set as soon as init starts its loads, not when they finish. A second init without isReload
     * therefore calls onDone at once, even while the first loads are still running.
     */
    private var isLoaded = false

    // Used to filter library by collection ("-1" loads downloads only)
    var collectionFilter: String? = null
    // Used to filter library by genre
    var genreFilter: String? = null
    // Used to filter library by shelf
    var shelfFilter: String? = null

    // ---- ---- ---- ----

    enum class ReloadLibraryState {
        CollectionOnly,
        CollectionFilteredWithDownloads,
        DownloadsOnly,
        LibraryWithNoCollectionNoDownloads
    }

    fun init(context: Context?, type: ItemType, order: SnackbarOptions, isReload: Boolean = false, isOffline: Boolean, onDone: () -> Unit) {
        if (isLoaded && !isReload) {
            onDone()
        } else {
            // The downloads-only load is started in addition to the network load below, not
            // instead of it. Each of the two loads calls onDone when it ends.
            if (isOffline) {
                loadLibrary(context, type, sortOrder = order, downloadsOnly = true, onFailure = { onDone() }) {
                    safelyEmit(_libraryItems, it) {
                        onDone()
                    }
                }
            }
            // The collections are fetched only after the library succeeds. Both lists are emitted
            // together, and a failure in either step calls onDone without emitting.
            loadLibrary(context, type, sortOrder = order, onFailure = { onDone() }) { entityList ->
                loadCollections({ collectionList ->
                    launch(
                        onSuccess = { onDone() },
                        onFailure = { onDone() },
                        block = {
                            _collections.emit(collectionList)
                            _libraryItems.emit(entityList)
                        }
                    )
                }) {
                    onDone()
                }
            }
            isLoaded = true
        }
    }

    fun reloadLibrary(context: Context?, type: ItemType, shelf: String? = null, genreId: String? = null, collectionId: String? = null, downloads: List<Download>?, sortOrder: SnackbarOptions, hideRead: Boolean = false, onDone: (List<Any>) -> Unit) {
        sortState = sortOrder
        // Determine which state to use
        when (retrieveReloadLibraryState(collectionId to downloads)) {
            ReloadLibraryState.CollectionOnly -> {
                loadLibrary(context, type, shelf = shelf, collectionId = collectionId, sortOrder = sortOrder, genreId = genreId, hideRead = hideRead) { entityList ->
                    safelyEmit(_libraryItems, entityList)
                    onDone(entityList)
                }
            }
            ReloadLibraryState.CollectionFilteredWithDownloads -> {
                loadLibrary(context, type, shelf = shelf, collectionId = collectionId, sortOrder = sortOrder, genreId = genreId, hideRead = hideRead) { entityList ->
                    safelyEmit(_libraryItems, entityList)
                    onDone(entityList)
                }
            }
            // hideRead is not passed here. In the downloads-only path loadLibrary also ignores
            // shelf, genre and collection.
            ReloadLibraryState.DownloadsOnly -> {
                loadLibrary(context, type, shelf = shelf, collectionId = collectionId, sortOrder = sortOrder, genreId = genreId, downloadsOnly = true){ entityList ->
                    safelyEmit(_libraryItems, entityList)
                    onDone(entityList)
                }
            }
            ReloadLibraryState.LibraryWithNoCollectionNoDownloads -> {
                loadLibrary(context, type, shelf = shelf, collectionId = collectionId, sortOrder = sortOrder, genreId = genreId, hideRead = hideRead) { entityList ->
                    safelyEmit(_libraryItems, entityList)
                    onDone(entityList)
                }
            }
        }
    }

    /**
     * The checks run in order, so the first match wins. Examples: ("-1", null) gives
     * CollectionOnly; ("7", list) gives CollectionFilteredWithDownloads; (null, null) gives
     * LibraryWithNoCollectionNoDownloads; (null, list) or ("-1", list) gives DownloadsOnly.
     */
    private fun retrieveReloadLibraryState(pair: Pair<String?, List<Download>?>) : ReloadLibraryState {
        return when {
            !pair.first.isNullOrEmpty() && pair.second == null -> ReloadLibraryState.CollectionOnly
            !pair.first.isNullOrEmpty() && pair.first != "-1" && pair.second != null -> ReloadLibraryState.CollectionFilteredWithDownloads
            // && binds tighter than ||. Every non-empty id other than "-1" has already matched
            // above, so in practice this line catches only the case where the download list is
            // null.
            !pair.first.isNullOrEmpty() && pair.first != "-1" || pair.second == null -> ReloadLibraryState.LibraryWithNoCollectionNoDownloads
            else -> ReloadLibraryState.DownloadsOnly
        }
    }

    /**
     * The fresh download list only refreshes the downloads flow, and onSuccess gets back the
     * original list. With a null context, onSuccess is never called.
     */
    private fun <T> refreshDownloadsThen(list: List<T>, context: Context?, onSuccess: (List<T>) -> Unit) {
        context?.let { _ ->
            loadDownloadedData(context) {
                onSuccess(list)
            }
        }
    }

    /**
     * The emit runs inside launch, so this returns before the value is delivered. onSuccess runs
     * only after the emit completes, and a failure is logged and not passed on.
     */
    fun safelyEmit(
        flow: MutableSharedFlow<List<Any>>,
        value: List<Any>,
        valueName: String? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        launch(
            onSuccess = {
                Timber.d("$valueName emitted: $value")
                onSuccess?.invoke()
            },
            onFailure = { Timber.e(it, "Failed to emit $valueName") },
            block = { flow.emit(value) })
    }

    /**
     * Calls onSuccess with the data part of the repository response, fetched with the session's
     * bearer token.
     */
    private fun loadCurrentReadings(
        offset: Int = 0,
        onSuccess: (List<AlbumModel>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess(it.getData()) },
            onFailure = { onFailure(it) },
            block = { repository.getCurrentReadings(offset, mSession.bearerToken) })
    }

    private fun loadLibrary(
        context: Context?,
        type: ItemType,
        offset: Int = 0,
        sortOrder: SnackbarOptions,
        shelf: String? = null,
        genreId: String? = null,
        hideRead: Boolean = false,
        collectionId: String? = null,
        downloadsOnly: Boolean = false, // use case : when getting offline and load downloads
        onFailure: ((Throwable) -> Unit)? = null,
        onSuccess: (List<Any>) -> Unit
    ) {
        // With a null context this path never calls onSuccess, so callers waiting on it get no
        // result. Downloads reach the list as album or series models of the requested type.
        if (downloadsOnly) {
            context?.let { ctx: Context ->  loadDownloadedData(ctx, LoadLibraryItemsConverter(onSuccess, type)) }
        } else {
            // Downloads are refreshed first, then read albums are filtered out if asked, and only
            // then are the items passed on.
            loadAlbums(
                type,
                offset,
                onSuccess = { libraryModel ->
                    refreshDownloadsThen(libraryModel.getData(), context) { items ->
                        onSuccess(if (hideRead) this.hideRead(items) else items)
                    }
                },
                onFailure = {
                    Timber.e(it)
                    onFailure?.invoke(it)
                },
                shelf = shelf,
                genreId = genreId,
                collectionId = collectionId,
                sortOrder = sortOrder
            )
        }
    }

    /**
     * Passes the repository's user collections straight through, fetched with the session's bearer
     * token.
     */
    private fun loadCollections(onSuccess: (List<UserCollection>) -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure(it) },
            block = { repository.loadUserCollections(mSession.bearerToken) })
    }

    private fun loadAlbums(
        itemType: ItemType,
        offset: Int = 0,
        search: String? = null,
        shelf: String? = null,
        genreId: String? = null,
        collectionId: String? = null,
        sortOrder: SnackbarOptions,
        seriesId: String? = null,
        onSuccess: (LibraryModel) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure(it) },
            block = {
                LibraryPageFetcher(itemType, this, sortOrder, shelf, genreId, collectionId, search, seriesId, offset).fetch()
            }
        )
    }

    fun loadDownloadedData(
        context: Context,
        onSuccess: (List<Download>) -> Unit
    ) {
        // If the manager or its list of finished downloads is null, nothing is emitted and
        // onSuccess is not called.
        DownloadManager.getInstance(context)?.getDownloadsSucceeded(context)?.let { list: List<Download> ->
            launch(
                onSuccess = { onSuccess(list) },
                onFailure = { Timber.e(it) },
                block = { _downloads.emit(list) }
            )
        }
    }

    /**
     * Keeps an album only when lastPageSeen differs from totalPages, so an album at 30 of 30 is
     * dropped while one at 12 of 30 stays. Series are always kept, and any other type is dropped.
     */
    fun hideRead(items: List<Any>): List<Any> = items.filter { entity ->
        when (entity) {
            is AlbumModel -> entity.lastPageSeen != entity.totalPages
            is SeriesModel -> true
            else -> false
        }
    }

    fun loadMoreCurrentReadings(
        onSuccess: (List<AlbumModel>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Calls made while a request is in flight are ignored. The flag is cleared in both
        // callbacks below.
        if (isLoadingCurrentReadings) {
            return
        }
        isLoadingCurrentReadings = true
        // The offset moves on before the request is made and stays moved on if the request fails.
        paginationOffsetCurrentReadings += 20
        RateLimitedFunction(1000L).callIfRateLimitedPassed {
            loadCurrentReadings(
                paginationOffsetCurrentReadings,
                { albums ->
                    isLoadingCurrentReadings = false
                    onSuccess(albums)
                },
                {
                    isLoadingCurrentReadings = false
                    onFailure(it)
                }
            )
        }
    }

    fun loadMoreLibrary(context: Context?, offset: Int, onSuccess: (List<Any>) -> Unit, onFailure: (Throwable) -> Unit) {
        // The caller's offset is added only on the first call. Later calls use the stored offset,
        // which moves on by one page after each successful load.
        if (isFirstLoad) {
            // For example, a first call with offset 20 turns 0 into 20, and page 20 is requested.
            paginationOffsetLibrary += offset
            isFirstLoad = false
        }
        Timber.d("loadMoreLibrary $isLoadingLibrary $paginationOffsetLibrary")
        // The check comes after the seeding step, so the caller's offset is added even when this
        // first call then returns early.
        if (isLoadingLibrary) {
            return
        }
        isLoadingLibrary = true

        RateLimitedFunction(1000L).callIfRateLimitedPassed {
            // A collection filter of "-1" switches to the downloads-only path, which does not use
            // the offset. isLoadingLibrary is cleared only in these callbacks, so until one of
            // them runs, later calls return early.
            loadLibrary(context, libraryState, paginationOffsetLibrary, sortState, shelfFilter, genreFilter, downloadsOnly = (collectionFilter == "-1"), collectionId = collectionFilter, onFailure = {
                isLoadingLibrary = false
                onFailure(it)
            }, onSuccess = { items ->
                isLoadingLibrary = false
                paginationOffsetLibrary += 20
                onSuccess(items)
            })
        }
    }
}
