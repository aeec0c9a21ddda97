/*
 * BookManager keeps one album's metadata and a PageCache for it, and gives out page bitmaps and
 * thumbnails to the player. setCurrentBookId must run first, because it sets mCache and
 * currentBookAlbum, which every other method reads through safe calls. getBitmapAsync serves a
 * page from the cache or from its src URL, then preloads a window of pages around it on
 * ThreadWorker, with the downloads running in the IO scope. A preload download that ends in the
 * second failure callback triggers an album reload, limited to one per second, and a retry with
 * the refreshed page data. Thumbnails come from a single sprite bitmap that is cut into 60x90
 * cells.
 */
package fr.torrolix.izneo.player.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log

import com.google.gson.Gson

import fr.torrolix.izneo.player.http.BookDatasource
import fr.torrolix.izneo.player.http.model.BookAlbum
import fr.torrolix.izneo.player.http.model.BookPage
import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply
import fr.torrolix.izneo.player.util.ThreadWorker
import fr.torrolix.izneo.player.util.getImageByteArrayFromURL
import fr.torrolix.izneo.player.utils.isOnline

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

object BookManager {

    /**
     * The preload window starts this many pages before the requested page, clamped at 0.
     */
    private const val NB_PAGES_BEHIND = 4
    /**
     * The preload window ends this many pages after the requested page, clamped at the last page.
     */
    private const val NB_PAGES_AHEAD = 7
    /**
     * THB_WIDTH and THB_HEIGHT are both the size of one cell in the thumbnail sprite and the size
     * of each clipped thumbnail.
     */
    private const val THB_WIDTH = 60
    private const val THB_HEIGHT = 90
    /**
     * Pages strictly closer than this to the requested page are stored with putEntry(..., true),
     * and their bitmap is checked through getEntry. Farther pages use existsEntry and
     * putEntry(..., false).
     */
    private const val BITMAP_PRELOAD_DISTANCE = 4

    /**
     * The private reloadAlbum sets this to true right after it issues a request, and
     * delayNextRequest clears it one second later.
     */
    private var isReloading: Boolean = false

    /**
     * Stays null until setCurrentBookId gets a non-null id, and every cache call on it does
     * nothing until then.
     */
    private var mCache: PageCache? = null

    private var paint = Paint()

    private var currentBookId: String? = null

    private var currentBookAlbum: BookAlbum? = null

    /**
     * This is the parent of every coroutine launched here. Once onDestroy cancels it, coroutines
     * launched in scope are cancelled straight away, for the rest of this object's life.
     */
    private val job = Job()

    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * In streaming mode, network fetches are tried even when isOnline is false, and purge only
     * clears the cache in this mode.
     */
    private var isStreamingMode: Boolean = true

    /**
     * Only sets the mode flag, which setCurrentBookId, getBitmapAsync and purge read later.
     */
    fun initialize(isStreamingMode: Boolean) {
        this.isStreamingMode = isStreamingMode
    }

    /**
     * A null bookId changes nothing. Otherwise the cache switches to bookId before any other
     * check. Online or in streaming mode, the album is fetched, postInit runs, thumbnails start
     * loading, and then onBookFetched is called. Offline outside streaming mode, the album is
     * parsed from albumJson instead, and currentBookId is not updated.
     */
    fun setCurrentBookId(context: Context, bookId: String?, lang: String?, albumJson: String?, isDownloaded: Boolean,
                         bookManagerCallback: BookManagerCallback) {
        if (bookId == null)
            return
        mCache = PageCache.getInstance(context, bookId)

        if (isStreamingMode || context.isOnline()) {
            currentBookId = bookId
            // This case can only happen in streaming mode. It returns with currentBookId set but
            // without fetching, so currentBookAlbum keeps its previous value and the callback is
            // never called.
            if (isDownloaded && !context.isOnline()) {
                return
            }
            try {
                BookDatasource.getInstance(context).getBookData(currentBookId, lang, object : BookDatasource.BookApiCallback {
                    override fun onRequestCompleted(reply: BookApiReply) {
                        currentBookAlbum = reply.obtainData() as BookAlbum
                        currentBookAlbum?.postInit()
                        loadThumbnails(context)
                        bookManagerCallback.onBookFetched(currentBookAlbum)
                    }

                    override fun onError(message: String) {
                        // The datasource message is replaced by a fixed string, and the same is
                        // done in onNetworkError.
                        bookManagerCallback.onError("an error occurred")
                    }

                    override fun onNetworkError(message: String) {
                        bookManagerCallback.onError("a network error occured")
                    }
                })
            } catch (e: Exception) {
                // An exception thrown while the request is being issued is only printed, and
                // bookManagerCallback is never notified.
                e.printStackTrace()
            }
        } else {
            // if no network and downloaded album, initialize from serialized json
            if (albumJson.isNullOrEmpty())
                // A null or empty albumJson returns without any callback.
                return
            currentBookAlbum = Gson().fromJson(albumJson, BookAlbum::class.java)
            currentBookAlbum?.postInit()
            bookManagerCallback.onBookFetched(currentBookAlbum)
        }
    }

    /**
     * Fetches one sprite image for currentBookId, decodes it and stores it in the cache. Errors
     * are ignored, so getThumbnailAsync then has nothing to return.
     */
    private fun loadThumbnails(context: Context) {
        try {
            BookDatasource.getInstance(context).getBookThumbnails(currentBookId, object : BookDatasource.BookApiCallback {
                override fun onRequestCompleted(reply: BookApiReply) {
                    if (reply.obtainData() == null) {
                        return
                    }
                    val thumb = reply.obtainData() as ByteArray
                    val bitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.size)
                    mCache?.putThumbnails(bitmap)
                }

                override fun onError(message: String) {}

                override fun onNetworkError(message: String) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lock only covers the cache lookup and the launch, because the download finishes after
     * this method returns. page must be a valid index into pages when an album is loaded, and its
     * decimal string is the cache key.
     */
    @Synchronized
    fun getBitmapAsync(context: Context, page: Int, preloadCache: Boolean, bookBitmapCallback: BookBitmapCallback) {
        // A one-element array lets the download lambda write the bitmap.
        val bookBitmap = arrayOfNulls<Bitmap>(1)
        val currentPageNb = page.toString()
        val bookPage = currentBookAlbum?.pages?.get(page)
        // try cache
        bookBitmap[0] = mCache?.getEntry(currentPageNb,
                bookPage?.key,
                bookPage?.iv)
        if (bookBitmap[0] != null) {
            // On a cache hit, the callback runs on the caller's thread before this method returns.
            bookBitmapCallback.onBitmapFetched(bookBitmap[0])
            if (preloadCache) {
                preloadCacheAsync(context, page)
            }
            return
        }
        // Offline outside streaming mode, a cache miss returns without calling either callback
        // method.
        if (isStreamingMode || context.isOnline()) {
            // fetch if not in cache
            currentBookAlbum?.pages?.get(page)?.let {
                scope.launch {
                    // Takes three handlers in this order: success, a second failure that is
                    // reported as "page unavailable", and a failure that carries a value logged
                    // here.
                    getImageByteArrayFromURL(it.src, { response ->
                        bookBitmap[0] = mCache?.putEntry(response, currentPageNb,
                                bookPage?.key,
                                bookPage?.iv, true)
                        // caching bitmap and set it
                        if (bookBitmap[0] != null)
                            bookBitmapCallback.onBitmapFetched(bookBitmap[0])
                        else
                            bookBitmapCallback.onError("problem decoding image")
                        // Preloading starts after any successful response, even when decoding
                        // failed.
                        if (preloadCache)
                            preloadCacheAsync(context, page)
                    }, {
                        bookBitmapCallback.onError("page unavailable")
                    }, {
                        Log.d("LoadImage", "Failure getImageByteArrayFromURL $it")
                        bookBitmapCallback.onError("problem loading image")
                    })
                }
            }
        }
    }

    /**
     * Every pending BookDatasource request is cancelled before the new window is built. Page
     * downloads already running in scope are not affected by this.
     */
    private fun preloadCacheAsync(context: Context, frameIndex: Int) {
        ThreadWorker.instance().execute {
            BookDatasource.getInstance(context).cancelAll()
            preloadCache(context, frameIndex)
        }
    }

    /**
     * Marks each page -1 (outside the window), 1 (to cache) or 0 (the requested page), and
     * downloads each page marked 1 that is missing from the cache. For example, frameIndex 2 with
     * 20 pages marks 0..9 and then resets 2 to 0. frameIndex 18 marks 14..19 and then resets 18.
     */
    private fun preloadCache(context: Context, frameIndex: Int) {
        var i: Int
        val pages = currentBookAlbum?.pages
        val pagesPreLoaderState = IntArray(pages?.size ?: 0)
        pages?.indices?.forEach { index ->
            pagesPreLoaderState[index] = -1 }
        // sets start frame for cache at num at currentFrame - NB_PAGES_BEHIND or 0
        var startPreCaching = max((0.toFloat()), (frameIndex - NB_PAGES_BEHIND).toFloat()).toInt()
        // from start frame for cache to frame state is 1 (needs cache)
        i = startPreCaching
        while (i <= frameIndex + NB_PAGES_AHEAD && i < (pages?.size ?: 0)) {
            pagesPreLoaderState[i] = 1
            i++
        }
        // frame num is 0, current frame
        pagesPreLoaderState[frameIndex] = 0
        pages?.indices?.forEach { index ->
            val cacheKey = index.toString()
            if (pagesPreLoaderState[index] == 1) {
                var frame: Bitmap? = null
                // Near pages count as cached only if getEntry returns a bitmap, while far pages
                // only need existsEntry.
                val isInCache: Boolean =
                        if (abs(frameIndex - index) < BITMAP_PRELOAD_DISTANCE) {
                            frame = mCache?.getEntry(
                                    cacheKey, pages[index]?.key
                                    ?: "", pages[index]?.iv
                                    ?: "")
                            frame != null
                        } else {
                            mCache?.existsEntry(cacheKey) == true
                        }
                if (!isInCache) {
                    try {
                        currentBookAlbum?.pages?.get(index)?.let {
                            // Each missing page gets its own coroutine, so the downloads run at
                            // the same time.
                            scope.launch {
                                getImageByteArrayFromURL(it.src, { response ->
                                    if (abs(frameIndex - index) < BITMAP_PRELOAD_DISTANCE)
                                        mCache?.putEntry(response, cacheKey, pages[index]?.key ?: "", pages[index]?.iv ?: "", true)
                                    else
                                    //no need to decode the bitmap if not in the immediate frames
                                        mCache?.putEntry(response, cacheKey, pages[index]?.key ?: "", pages[index]?.iv ?: "", false)
                                }, {
                                    // This second failure callback starts a reload of the album in
                                    // its userLang, or "fr" when that is null. The page is then
                                    // downloaded again with the reloaded src, key and iv.
                                    Log.d("UrlFlow", "on403Error loading image while paging")
                                    // On might have gotten a 403 here, indicating a possibly freshly changed album
                                    // check:
                                    var language = currentBookAlbum?.userLang
                                    if (language == null)
                                        language = "fr"
                                    reloadAlbum(context, language, object : BookManagerCallback {
                                        override fun onBookFetched(res: BookAlbum?) {
                                            // This replaces the album for the whole manager, not
                                            // just for this preload.
                                            currentBookAlbum = res
                                            currentBookAlbum?.postInit()
                                            // Assumes the reloaded album still has a page at
                                            // index.
                                            val newPage = currentBookAlbum?.pages?.get(index)
                                            scope.launch {
                                                // retry old loading.
                                                getImageByteArrayFromURL(newPage?.src
                                                        ?: "", { response ->
                                                    if (abs(frameIndex - index) < BITMAP_PRELOAD_DISTANCE)
                                                        mCache?.putEntry(response, cacheKey, newPage?.key ?: "", newPage?.iv ?: "", true)
                                                    else
                                                    //no need to decode the bitmap if not in the immediate frames
                                                        mCache?.putEntry(response, cacheKey, newPage?.key ?: "", newPage?.iv ?: "", false)
                                                }, {

                                                })
                                            }
                                        }

                                        override fun onError(message: String?) {
                                            Log.d("BookManager", "Error fetching album with message: $message")
                                        }
                                    }) {
                                        scope.launch {
                                            getImageByteArrayFromURLDelayed(it, cacheKey, index, pages, frameIndex)
                                        }
                                    }
                                })
                            }
                        }
                    } catch (e: Exception) {
                        // Coroutine cancellation is passed on, and every other exception from
                        // starting the download is swallowed.
                        if (e is CancellationException) {
                            throw e
                        }
                    }
                }
            }
        }
    }

    // retries a page download after a short pause
    private suspend fun getImageByteArrayFromURLDelayed(bookPage: BookPage, cacheKey: String, index: Int, pages: ArrayList<BookPage>, frameIndex: Int) {
        delay(1000.milliseconds)
        getImageByteArrayFromURL(bookPage.src, { response ->
            if (abs(frameIndex - index) < BITMAP_PRELOAD_DISTANCE)
                mCache?.putEntry(response, cacheKey, pages[index]?.key ?: "", pages[index]?.iv ?: "", true)
            else
            //no need to decode the bitmap if not in the immediate frames
                mCache?.putEntry(response, cacheKey, pages[index]?.key ?: "", pages[index]?.iv ?: "", false)
        }, {

        })
    }

    /**
     * Limits reloads to one album fetch per second. The callback gets the new album only after
     * currentBookAlbum has already been set and postInit has run.
     */
    private fun reloadAlbum(context: Context, lang: String, bookManagerCallback: BookManagerCallback, onReloadThrottled: () -> Unit) {
        try {
            // At most one album refetch starts per second. isReloading is cleared by
            // delayNextRequest; calls in between run onReloadThrottled instead.
            if (!isReloading) {
                BookDatasource.getInstance(context).getBookData(currentBookId, lang, object : BookDatasource.BookApiCallback {
                    override fun onRequestCompleted(reply: BookApiReply) {
                        currentBookAlbum = reply.obtainData() as BookAlbum
                        currentBookAlbum?.postInit()
                        bookManagerCallback.onBookFetched(currentBookAlbum)
                    }

                    override fun onError(message: String?) {
                        bookManagerCallback.onError("an error occurred")
                    }

                    override fun onNetworkError(message: String?) {
                        bookManagerCallback.onError("a network error occured")
                    }
                })
                isReloading = true
                scope.launch {
                    delayNextRequest()
                }
            } else {
                // The throttled branch skips the fetch and runs the caller's fallback instead.
                onReloadThrottled()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // allows a new album reload once the pause is over
    private suspend fun delayNextRequest() {
        // This pause is the throttle window that the private reloadAlbum uses.
        delay(1000.milliseconds)
        isReloading = false
    }

    /**
     * Unlike the private overload, this one is not throttled, uses the current album's userLang,
     * and stays silent on errors. onSuccess is called only after a successful reply.
     */
    fun reloadAlbum(context: Context, onSuccess: (BookAlbum?) -> Unit) {
        try {
            BookDatasource.getInstance(context).getBookData(currentBookId, currentBookAlbum?.userLang, object : BookDatasource.BookApiCallback {
                override fun onRequestCompleted(reply: BookApiReply) {
                    currentBookAlbum = reply.obtainData() as BookAlbum
                    currentBookAlbum?.postInit()
                    onSuccess(currentBookAlbum)
                }

                override fun onError(message: String?) {
                }

                override fun onNetworkError(message: String?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs synchronously despite its name, and calls nothing when no sprite is cached.
     */
    fun getThumbnailAsync(page: Int, bookThumbnailCallback: BookBitmapCallback) {
        val bookThumb = mCache?.getThumbnails()
        if (bookThumb != null) {
            bookThumbnailCallback.onBitmapFetched(clipThumbnailBitmap(bookThumb, page))
        }
    }

    /**
     * The sprite is read as a grid 100 cells wide, with page n at column n % 100 and row n / 100.
     * For example, page 205 is column 5, row 2, so it is drawn at (-300, -180) and its cell fills
     * the 60x90 bitmap. RGB_565 drops any alpha.
     */
    private fun clipThumbnailBitmap(bookThumb: Bitmap, frameIndex: Int): Bitmap? {
        val newBitmap = Bitmap.createBitmap(THB_WIDTH, THB_HEIGHT, Bitmap.Config.RGB_565)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bookThumb, (-(frameIndex % 100) * THB_WIDTH).toFloat(), (-(frameIndex / 100) * THB_HEIGHT).toFloat(), paint)
        return newBitmap
    }

    fun purge(context: Context) {
        // Outside streaming mode, the cache of a downloaded book is kept.
        if (!isStreamingMode) {
            return
        }
        BookDatasource.getInstance(context).cancelAll()
        mCache?.purge()
    }

    fun onDestroy() {
        // This cancels every coroutine in scope, and later launches are cancelled at once.
        job.cancel()
        job.cancelChildren()
    }

    /**
     * getBitmapAsync calls exactly one of these methods per page request, except on the offline
     * path outside streaming mode, where neither is called.
     */
    interface BookBitmapCallback {
        fun onBitmapFetched(res: Bitmap?)
        fun onError(message: String?)
    }

    /**
     * setCurrentBookId replaces error messages with fixed strings before calling onError.
     */
    interface BookManagerCallback {
        fun onBookFetched(res: BookAlbum?)
        fun onError(message: String?)
    }

}
