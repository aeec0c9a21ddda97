/*
 * Backs a series screen. It loads one series, either directly or through an album's series id, and
 * turns its album counts into category titles. It fetches paged album lists for each category and
 * keeps them in sync after wishlist, library and purchase actions. Control runs getSerieForAlbum →
 * defineSerie → getAlbumsCategories, which posts liveTitles. reloadCategories maps each title back
 * to a type string and loads its first page, and getNext appends later pages. currentSerie must be
 * set by defineSerie before any category or paging call, and init should run before defineSerie so
 * that isSubscription is already decided.
 */
package fr.torrolix.izneo.ui.serie

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.ReviewModel
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.event_bus.EventsManager
import fr.torrolix.izneo.data.extensions.getProperValue
import fr.torrolix.izneo.data.extensions.hasActiveSubscription
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.ui.serie.adapter.SerieAlbumAdapter
import javax.inject.Inject

/**
 * Paid purchases are not carried out here: proceedPurchase only posts the album on
 * livePurchaseAlbum, and the listener callbacks below update the lists and the loading state
 * afterwards.
 */
class SerieViewModel @Inject constructor(
    internal val repository: MainRepository,
    val eventsManager: EventsManager
) : BaseViewModel(), InAppManager.PurchaseSuccessListener {

    /**
     * Chooses how categories are built: subscription/to-buy when true, volumes/chapters/others
     * when false. It stays false unless init has been called.
     */
    private var isSubscription = false
    /**
     * Assigned only in defineSerie's success callback. getAlbumsCategories, getNext and
     * requestAlbumsForType read it without a check, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentSerie: SeriesInfo
    val liveSerie: MutableLiveData<SeriesInfo> = MutableLiveData()

    /**
     * There is one list per category type. getAlbumsForType picks among them by type string, so
     * any unrecognised string lands in liveToBuy.
     */
    private val liveVolumes = MutableLiveData<List<AlbumModel>>()
    private val liveChapters = MutableLiveData<List<AlbumModel>>()
    private val liveOthers = MutableLiveData<List<AlbumModel>>()
    private val liveSub = MutableLiveData<List<AlbumModel>>()
    private val liveToBuy = MutableLiveData<List<AlbumModel>>()
    /**
     * reloadCategories walks these titles in order and maps each back to a type, so a title must
     * keep the wording that getTypeForTitle matches on.
     */
    val liveTitles = MutableLiveData<List<String>>()

    val liveSelectedAlbum = MutableLiveData<AlbumModel>()
    val liveReviews = MutableLiveData<List<ReviewModel>>()
    val liveMessage = MutableLiveData<String>()

    val liveAlbumInfo = MutableLiveData<AlbumInfo>()

    val livePurchaseAlbum = MutableLiveData<AlbumModel>()

    val liveLoading = MutableLiveData<Boolean>()
    val liveBottomLoading = MutableLiveData<Boolean>()

    val liveError = MutableLiveData<Throwable>()

    /**
     * Remembers the category of the paid album being bought so onPurchaseSuccess can update the
     * right list. While it is empty, getAlbumsForType falls back to liveToBuy.
     */
    private var inProgressType = ""

    fun init(context: Context) {
        // Both conditions are required: the stored switch alone does not turn on subscription mode
        // for a user with no active subscription.
        isSubscription = PreferencesHelper.retrieveSubscriptionSwitch(context) && userHasSub()
    }

    fun userHasSub(): Boolean {
        // The && short-circuits, so connectedUser is only read once isConnected is true.
        return mSession.isConnected && with(mSession.connectedUser) {
            hasActiveSubscription()
        }
    }

    fun shouldShowSub(): Boolean {
        // Without this guard, reading the lateinit property before defineSerie succeeds would
        // throw.
        if (!::currentSerie.isInitialized) return false
        // Show subscription card iff
        // Serie has at least a subscription plan && user doesn't have a subscription
        return currentSerie.classicSubscriptions.isNotEmpty() && !userHasSub()
    }

    fun isLoggedIn() = mSession.isConnected

    fun getSerieForAlbum(albumId: String) {
        liveLoading.postValue(true)

        // A null response fails the !! assertion. liveLoading is not cleared on success here; that
        // happens later, when an album page request finishes or when the series has no albums.
        launch(
            onSuccess = { defineSerie(it!!.serieId) },
            onFailure = {
                liveError.postValue(it)
                liveLoading.postValue(false)
            }
        ) {
            repository.getInfoForAlbum(albumId, mSession.bearerToken)
        }
    }

    /**
     * currentSerie is assigned before getAlbumsCategories runs, because that method and everything
     * after it read the stored series.
     */
    fun defineSerie(seriesId: String) {
        launch(
            onSuccess = {
                currentSerie = it!!
                liveSerie.postValue(it)
                getAlbumsCategories()
            },
            onFailure = {
                liveError.postValue(it)
                liveLoading.postValue(false)
            }
        ) {
            repository.getInfoForSeries(seriesId, mSession.bearerToken)
        }
    }

    /**
     * Returns liveAlbumInfo at once, before the request finishes. Every call shares the same
     * LiveData, so observers see whichever album response arrives last.
     */
    fun defineAlbum(albumId: String): LiveData<AlbumInfo> {
        launch(
            onSuccess = {
                liveAlbumInfo.postValue(it)
            },
            onFailure = {
                liveError.postValue(it)
                liveLoading.postValue(false)
            }
        ) {
            repository.getInfoForAlbum(albumId, mSession.bearerToken)
        }
        return liveAlbumInfo
    }

    private fun getAlbumsCategories() {
        // Write categories titles with actual counts
        val result = mutableListOf<String>()

        // Guard clause, we don't have any albums for current serie
        if (currentSerie.totalChapters == null && currentSerie.totalVolumes == null && currentSerie.totalOthers == null) {
            liveLoading.postValue(false)
            result.add("No Albums Available")
            liveTitles.postValue(result)
            return
        }

        // Subscription
        if (isSubscription) {
            // In subscription mode the titles are only the in-subscription count followed by the
            // to-buy count; volumes, chapters and others are not listed.
            collectAlbumsInSubscription(result)
            collectAlbumsNotInSubscription(result)
        } else {
            // Volumes && Chapters
            if (currentSerie.totalChapters != null && currentSerie.totalVolumes != null) {
                // The larger count comes first, and a tie puts volumes first. Example: 12 chapters
                // and 5 volumes gives the chapter title, then the volume title. "Others" is not
                // added in this branch.
                if ((currentSerie.totalChapters ?: 0) > (currentSerie.totalVolumes ?: 0)) {
                    collectChapterTitles(result)
                    collectVolumeTitles(result)
                } else {
                    collectVolumeTitles(result)
                    collectChapterTitles(result)
                }
            } else {
                // Volumes || Chapters
                collectVolumeTitles(result)
                collectChapterTitles(result)

                // Others
                collectOtherTitles(result)
            }
        }
        liveTitles.postValue(result)
    }

    /**
     * A null total adds no title. Otherwise getProperValue gets the count, a key and the singular
     * and plural string ids, and the callback appends whatever title it produces.
     */
    private fun collectVolumeTitles(result: MutableList<String>) {
        currentSerie.totalVolumes?.let {
            it.getProperValue(
                IzneoApplication.context,
                "volumes",
                R.string.serie_volume_single,
                R.string.serie_volume_plural
            ) { title -> result.add(title) }
        }
    }

    private fun collectChapterTitles(result: MutableList<String>) {
        currentSerie.totalChapters?.let {
            it.getProperValue(
                IzneoApplication.context,
                "chapters",
                R.string.serie_chapter_single,
                R.string.serie_chapter_plural
            ) { title -> result.add(title) }
        }
    }

    private fun collectOtherTitles(result: MutableList<String>) {
        currentSerie.totalOthers?.let {
            it.getProperValue(
                IzneoApplication.context,
                "others",
                R.string.serie_other_single,
                R.string.serie_other_plural
            ) { title -> result.add(title) }
        }
    }

    private fun collectAlbumsInSubscription(result: MutableList<String>) {
        currentSerie.totalAlbumsInSubscription?.let {
            it.getProperValue(
                IzneoApplication.context,
                "${currentSerie.totalAlbumsInSubscription} ",
                R.string.serie_subscription_single,
                R.string.serie_subscription_plural
            ) { title -> result.add(title) }
        }
    }

    private fun collectAlbumsNotInSubscription(result: MutableList<String>) {
        currentSerie.totalAlbumsNotInSubscription?.let {
            it.getProperValue(
                IzneoApplication.context,
                "${currentSerie.totalAlbumsNotInSubscription} ",
                R.string.serie_tobuy_single,
                R.string.serie_tobuy_plural
            ) { title -> result.add(title) }
        }
    }

    /**
     * Starts one request per current title, all with the new order. Each request posts liveLoading
     * false when it ends, so the indicator clears as soon as the first one finishes.
     */
    fun reloadCategories(order: String) {
        liveLoading.postValue(true)
        liveTitles.value?.forEach {
            requestAlbumsForType(getTypeForTitle(it), order)
        }
    }

    private fun getTypeForTitle(title: String): String {
        // The first matching check wins, comparing the title by substring against the localized
        // strings. Titles that match none of them, including to-buy titles, become "to-buy".
        return when {
            title.contains(IzneoApplication.context.getString(R.string.serie_volume_single)) -> "volumes"
            title.contains(IzneoApplication.context.getString(R.string.serie_volume_plural)) -> "volumes"
            title.contains(IzneoApplication.context.getString(R.string.serie_chapter_single)) -> "chapters"
            title.contains(IzneoApplication.context.getString(R.string.serie_chapter_plural)) -> "chapters"
            title.contains(IzneoApplication.context.getString(R.string.serie_other_single)) -> "others"
            title.contains(IzneoApplication.context.getString(R.string.serie_other_plural)) -> "others"
            title.contains(IzneoApplication.context.getString(R.string.serie_subscription_single)) -> "subscription"
            title.contains(IzneoApplication.context.getString(R.string.serie_subscription_plural)) -> "subscription"
            else -> "to-buy"
        }
    }

    /**
     * Hands out the backing MutableLiveData itself, so callers can post to it or read its current
     * value.
     */
    fun getAlbumsForType(type: String): MutableLiveData<List<AlbumModel>> {
        return when (type) {
            "others" -> liveOthers
            "subscription" -> liveSub
            "volumes" -> liveVolumes
            "chapters" -> liveChapters
            else -> liveToBuy
        }
    }

    /**
     * Holds the order last used by requestAlbumsForType, and getNext reuses it so later pages keep
     * the same sorting. It stays "new" until a reload sets it.
     */
    var mOrder = "new"

    private fun requestAlbumsForType(type: String, order: String) {
        mOrder = order
        launch(
            onSuccess = {
                it.albums.forEach { album ->
                    if (album.inUserLibrary || album.inUserSubscription) {
                        DownloadManager.getInstance(IzneoApplication.context)?.isDownloaded(
                            IzneoApplication.context,
                            album.id,
                            false
                        )?.run { album.downloadState = DownloadState.SUCCEEDED }
                    }
                }
                getAlbumsForType(type).postValue(it.albums)
                liveLoading.postValue(false)
            },
            onFailure = {
                liveError.postValue(it)
                liveLoading.postValue(false)
            }
        ) {
            // Always the first page: a limit of 20 and an offset of 0.
            repository.getAlbumsForSerie(
                currentSerie.id,
                type,
                order,
                20,
                0,
                mSession.bearerToken
            )
        }
    }


    fun getNext(type: String, offset: Int) {
        // A missing total counts as 0, which stops paging for that type at once.
        val nbMax = when(type) {
            "others" -> currentSerie.totalOthers ?: 0
            "subscription" -> currentSerie.totalAlbumsInSubscription ?: 0
            "volumes" -> currentSerie.totalVolumes ?: 0
            "chapters" -> currentSerie.totalChapters ?: 0
            else -> currentSerie.totalAlbumsNotInSubscription ?: 0
        }

        // Example: with 45 volumes, an offset of 40 still fetches a page, while an offset of 45
        // returns without a request or a bottom spinner.
        if (offset >= nbMax) {
            return
        }

        liveBottomLoading.postValue(true)

        launch(
            onSuccess = {
                if (it.albums.isNotEmpty()) {
                    val liveData = getAlbumsForType(type)
                    // The current list is copied and the new page appended, and the copy is
                    // posted. An empty page leaves the list as it was.
                    val list = liveData.value?.toMutableList() ?: mutableListOf()
                    it.albums.forEach { album ->
                        if (album.inUserLibrary || album.inUserSubscription) {
                            DownloadManager.getInstance(IzneoApplication.context)?.isDownloaded(
                                IzneoApplication.context,
                                album.id,
                                false
                            )?.run { album.downloadState = DownloadState.SUCCEEDED }
                        }
                        list.add(album)
                    }
                    liveData.postValue(list)
                }
                liveBottomLoading.postValue(false)
            },
            onFailure = {
                liveError.postValue(it)
                liveBottomLoading.postValue(false)
            }
        ) {
            repository.getAlbumsForSerie(
                currentSerie.id,
                type,
                mOrder,
                20,
                offset,
                mSession.bearerToken
            )
        }
    }


    /**
     * Both branches end in the same updateLists call, which flips the wishlist flag relative to
     * the item's state before the request.
     */
    fun onWishlistClick(type: String, item: AlbumModel) {
        // If it's already there remove it otherwise add
        if (item.inUserWishlist) {
            launch(
                onSuccess = {
                    updateLists(type, item, SerieAlbumAdapter.AlbumAction.WISHLIST)
                },
                onFailure = {
                    liveError.postValue(it)
                    liveLoading.postValue(false)
                }
            ) {
                repository.removeFromWishList(item.id!!, mSession.bearerToken)
            }
        } else {
            launch(
                onSuccess = {
                    updateLists(type, item, SerieAlbumAdapter.AlbumAction.WISHLIST)
                },
                onFailure = {
                    liveError.postValue(it)
                    liveLoading.postValue(false)
                }
            ) {
                repository.addToWishList(item.id!!, mSession.bearerToken)
            }
        }
    }

    /**
     * Mirrors onWishlistClick for the library flag: the local list is updated only after the
     * server call succeeds.
     */
    fun onLibraryClick(type: String, item: AlbumModel) {
        // If it's already there remove it otherwise add
        if (item.inUserLibrary) {
            launch(
                onSuccess = {
                    updateLists(type, item, SerieAlbumAdapter.AlbumAction.LIBRARY)
                },
                onFailure = {
                    liveError.postValue(it)
                    liveLoading.postValue(false)
                }
            ) {
                repository.removeFromLibrary(item.id!!, mSession.bearerToken)
            }
        } else {
            launch(
                onSuccess = {
                    updateLists(type, item, SerieAlbumAdapter.AlbumAction.LIBRARY)
                },
                onFailure = {
                    liveError.postValue(it)
                    liveLoading.postValue(false)
                }
            ) {
                repository.addToLibrary(item.id!!, mSession.bearerToken)
            }
        }
    }

    fun onReviewSelected(item: AlbumModel) {
        liveSelectedAlbum.postValue(item)
    }

    fun getReviews() {
        // Does nothing when no album has been selected. This request sends no bearer token, unlike
        // the other repository calls.
        liveSelectedAlbum.value?.let {
            launch(
                onSuccess = { info ->
                    liveReviews.postValue(info?.reviews)
                },
                onFailure = {
                    liveError.postValue(it)
                    liveLoading.postValue(false)
                }
            ) {
                repository.getReviewsForAlbum(it.id!!)
            }
        }
    }


    fun buyAlbum(type: String, item: AlbumModel) {
        // Free albums are claimed directly through the repository. Paid ones only start the
        // purchase hand-off.
        if (item.isAlbumFree()) {
            buyFreeAlbum(type, item)
        } else {
            proceedPurchase(type, item)
        }
    }

    private fun buyFreeAlbum(type: String, item: AlbumModel) {
        // Purchase freebies right here, right now
        launch(
            onSuccess = {
                if (it != null && it.containsKey("error")) {
                    (it["error"] as? String)?.let { errorMessage ->
                        liveMessage.postValue(errorMessage)
                    } ?: liveMessage.postValue(IzneoApplication.context.getString(R.string.purchase_error))
                } else updateLists(type, item, SerieAlbumAdapter.AlbumAction.PURCHASE)
            },
            onFailure = { liveMessage.postValue(it.localizedMessage) }
        ) {
            repository.buyFreeAlbum(item.id!!, mSession.bearerToken)
        }
    }


    private fun proceedPurchase(type: String, item: AlbumModel) {
        liveLoading.postValue(true)
        // liveLoading stays true until onPurchaseSuccess or onPurchaseUserCanceled clears it.
        inProgressType = type
        livePurchaseAlbum.postValue(item)
    }

    private fun updateLists(
        type: String,
        item: AlbumModel,
        action: SerieAlbumAdapter.AlbumAction
    ) {
        // Interact with local set
        val liveData = getAlbumsForType(type)
        // The copy holds the same AlbumModel objects, so the flag change below also shows through
        // the old list. Posting a new list instance notifies observers.
        val list = liveData.value?.toMutableList() ?: mutableListOf()

        when (action) {
            SerieAlbumAdapter.AlbumAction.LIBRARY,
            SerieAlbumAdapter.AlbumAction.PURCHASE -> {
                // first() throws NoSuchElementException when the album is not in that type's list.
                // The new value negates the passed item's flag, so a PURCHASE of an album not yet
                // in the library sets inUserLibrary to true.
                val targetItemInList = list.first { it.id == item.id }
                targetItemInList.inUserLibrary =
                    !item.inUserLibrary
            }
            SerieAlbumAdapter.AlbumAction.WISHLIST -> {
                val targetItemInList = list.first { it.id == item.id }
                targetItemInList.inUserWishlist =
                    !item.inUserWishlist
            }
            else -> {
            }
        }
        liveData.postValue(list)
    }

    override fun onPurchaseSuccess() {
        // If no purchase album is held, nothing is updated and liveLoading stays true.
        livePurchaseAlbum.value?.let {
            updateLists(inProgressType, it, SerieAlbumAdapter.AlbumAction.PURCHASE)
            liveLoading.postValue(false)
        }
    }

    override fun onPurchaseUserCanceled() {
        liveLoading.postValue(false)
    }

    fun rateAlbum(
        albumId: String,
        rate: Int,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The Int rating is sent as a Float. The results go only to the caller's callbacks, not to
        // any LiveData.
        launch(onSuccess = { onSuccess.invoke() }, onFailure = { onFailure.invoke(it) }) {
            repository.rateAlbum(
                albumId,
                rate.toFloat(),
                mSession.bearerToken
            )
        }
    }

    fun addReview(
        albumId: String,
        review: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess.invoke() },
            onFailure = { onFailure.invoke(it) }
        ) {
            repository.addReview(
                albumId,
                review,
                mSession.bearerToken
            )
        }
    }

    /**
     * The selected reason and the report text are forwarded unchanged, and the outcome goes only
     * to the caller's callbacks.
     */
    fun addReviewReport(
        albumId: String,
        selected: String,
        report: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess.invoke() },
            onFailure = { onFailure.invoke(it) }
        ) {
            repository.addReviewReport(
                albumId,
                selected,
                report,
                mSession.bearerToken
            )
        }
    }
}
