/*
 * Downloads one album for offline reading and stores its record as a row of download_history
 * through ORMLite. start moves the album off the saved list of albums to clear, then
 * downloadBookAlbum fetches the book data and keeps its JSON, and downloadThumbnails stores the
 * thumbnails in the PageCache. downloadEpub and downloadChunk then fetch each page image in turn
 * into that cache, with chunk index equal to page index. The state moves from PENDING to
 * IN_PROGRESS to SUCCEEDED or FAILED through setDownloadState, which also writes the row. Progress
 * is split into 2% for thumbnails, 8% for the first chunk and 90% shared by the pages, and all
 * work runs in one IO coroutine scope that dispose cancels.
 */
package fr.torrolix.izneo.data.manager.download

import android.content.Context

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.FileHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.database.DownloadDao
import fr.torrolix.izneo.data.response.ProgressResponseBody
import fr.torrolix.izneo.data.session.Session
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.Album
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.player.cache.PageCache
import fr.torrolix.izneo.player.http.BookDatasource
import fr.torrolix.izneo.player.http.model.BookAlbum
import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply
import fr.torrolix.izneo.player.util.getImageByteArrayFromURL

import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.HttpUrl

import timber.log.Timber

/**
 * The epubId column is the table id, so each createOrUpdate replaces the existing row for the same
 * album instead of adding another.
 */
@DatabaseTable(tableName = "download_history")
class Download @Inject constructor() : Serializable {

    /**
     * job and coroutineScope are transient, so they are not serialized; readObject rebuilds them.
     */
    @Transient
    private var job = Job()
    @Transient
    private var coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Passes no AlbumModel, so the series metadata fields such as seriesId and totalPages stay
     * unassigned lateinit properties.
     */
    constructor(context: Context, session: Session, album: Album, isPreview: Boolean) :
            this(context, session, album.id,
                    album.eanReference, album.title, album.serie, isPreview, album.shelf, null )
    /**
     * The id and EAN are turned into text with toString, the shelf is an empty string, and the
     * model is passed on so its series metadata is copied.
     */
    constructor(context: Context?, session: Session, album: AlbumModel, isPreview: Boolean) :
            this(context, session, album.id.toString(),
                    album.ean.toString(), album.title.toString(), album.serieName, isPreview, "", album )
    /**
     * The body runs after the delegated constructor, so title and serie here overwrite the values
     * copied from the AlbumModel.
     */
    constructor(context: Context?, session: Session, epubId: String, eanReference: String, title: String, serie: String, isPreview: Boolean, shelf: String?, album: AlbumModel?) :
            this(context, session, epubId, isPreview, album) {

        this.eanReference = eanReference
        this.session = session
        this.title = title
        this.serie = serie
        this.shelf = shelf

    }

    /**
     * When book is null, the lateinit metadata fields stay unassigned, and reading one throws
     * UninitializedPropertyAccessException.
     */
    constructor(context: Context?, session: Session, epubId: String, isPreview: Boolean, book: AlbumModel?) : this() {
        this.epubId = epubId
        this.isPreview = isPreview
        cache = PageCache.getInstance(context, epubId)

        Timber.tag("LoadImage").d("download cache ${cache?.hashCode() ?: 0}| cacheSize ${cache?.lruSize()}")

        this.session = session
        if (book != null) {
            Timber.d("constructor $book")
            seriesId = book.serieId
            lastPageSeen = book.lastPageSeen.toString()
            totalPages = book.totalPages.toString()
            volume = book.volume.toString()
            chapter = book.chapter.toString()
            serieName = book.serieName
            totalAlbumsInSeries = book.totalAlbumsInSeries.toString()
            title = book.title.toString()
            serie = book.serieName
        }
        // With a null context, init is skipped and no token is passed to BookDatasource.
        context?.let { init(it) }
    }

    /**
     * Gives the connected user's token to the BookDatasource instance. Any exception is swallowed,
     * and a missing session, user or token leaves that instance's token as it was.
     */
    private fun init(application: Context) {
        try {
            if (session != null) {
                val user = session!!.connectedUser
                if (user != null) {
                    val token = user.token
                    if (token != null) {
                        BookDatasource.getInstance(application)
                                .setToken(token)
                    }
                }
            }
        } catch (ignored: Exception) {}
    }

    /**
     * Long.decode also accepts hex and octal forms, so "42" gives 42 and "0x2A" also gives 42; a
     * non-numeric epubId throws NumberFormatException.
     */
    val id: Long
        get() = java.lang.Long.decode(epubId)

    @DatabaseField(columnName = "timestamp")
    val timestamp = Calendar.getInstance().timeInMillis

    @DatabaseField(columnName = "state")
    var state = DownloadState.PENDING

    /**
     * Holds the fetched BookAlbum as JSON, set in downloadBookAlbum before any thumbnail or page
     * is fetched.
     */
    @DatabaseField(columnName = "json")
    var json: String? = null

    @Transient
    var album: BookAlbum? = null
    private var isAllowedToPublishProgress = true

    /**
     * A finished full download reports SUCCEEDED, and a preview whose state is SUCCEEDED reports
     * DELETED because isDownloaded is false for previews. Every other case reports the stored
     * state unchanged.
     */
    val downloadState: DownloadState
        get() {
            if (this.isDownloaded) return DownloadState.SUCCEEDED
            return if (!this.isDownloaded && this.state == DownloadState.SUCCEEDED) DownloadState.DELETED else state
        }

    /**
     * Percent from 0 to 100, written by the progress listeners and by the download steps.
     */
    @Transient
    var progress = 0
        internal set
    @DatabaseField(columnName = "eanReference")
    lateinit var eanReference: String
        private set
    @Transient
    private var session: Session? = null
    @DatabaseField(columnName = "title")
    lateinit var title: String
        private set
    @DatabaseField(columnName = "serie")
    lateinit var serie: String
        private set
    @DatabaseField(columnName = "shelf")
    var shelf: String? = null

    @DatabaseField(columnName = "epubId", id = true)
    lateinit var epubId: String
        private set

    var isPreview = false
        private set

    /**
     * For epubId "42" this gives the base_url string followed by "images/album/42-w320.jpg".
     */
    val coverUrl: String
        get() = IzneoApplication.context.getString(R.string.base_url) + "images/album/" + epubId + "-w320.jpg"

    @Transient
    private var cache: PageCache? = null

    @DatabaseField(columnName = "series_id")
    lateinit var seriesId: String
        private set
    @DatabaseField(columnName = "lastPageSeen")
    lateinit var lastPageSeen: String
        private set
    @DatabaseField(columnName = "totalPages")
    lateinit var totalPages: String
        private set
    @DatabaseField(columnName = "volume")
    lateinit var volume: String
        private set
    @DatabaseField(columnName = "chapter")
    lateinit var chapter: String
        private set
    @DatabaseField(columnName = "serieName")
    lateinit var serieName: String
        private set
    @DatabaseField(columnName = "total_albums_in_series")
    lateinit var totalAlbumsInSeries: String
        private set

    /**
     * The file name comes from getFileName, for example "42.epub", or "42_preview.epub" for a
     * preview.
     */
    fun getReadableEpubFile(context: Context?, password: String?): File {
        return FileHelper.getReadableEpubFile(context, userId, getFileName(), password, isPreview)
    }

    fun thumbnailsFile(context: Context): File {
        return FileHelper.getThumbnailsFile(context, userId, getThumbnailsFileName())
    }

    private fun getChunkFileName(chunk: Int): String {
        return getChunkFileNamePrefix() + chunk
    }

    /**
     * For epubId "42", chunk 3 of a preview is named "42_chunk_preview_3".
     */
    private fun getChunkFileNamePrefix(): String {
        var result = epubId + "_chunk_"
        if (isPreview) {
            result += "preview_"
        }
        return result
    }

    private fun getThumbnailsFileName(): String {
        return if (isPreview) {
            "${epubId}_preview_thumbnails.zip"
        } else {
            "${epubId}_thumbnails.zip"
        }
    }

    /**
     * A preview never counts as downloaded, whatever its state.
     */
    val isDownloaded: Boolean
        get() = state == DownloadState.SUCCEEDED && !isPreview

    fun setDao(dao: DownloadDao?) {
        this.dao = dao

    }

    /**
     * The in-memory state is always set. A row is written only when a dao has been given and this
     * is not a preview, and setCleared(true) stops all further writes. For example, IN_PROGRESS is
     * written as DELETED while memory keeps IN_PROGRESS.
     */
    fun setDownloadState(state: DownloadState) {
        this.state = state
        if (dao != null && !isPreview) {
            if (state == DownloadState.PENDING || state == DownloadState.IN_PROGRESS) {
                // Unfinished downloads are stored as deleted; the in-memory state is restored afterwards
                this.state = DownloadState.DELETED
                if (!cleared) dao?.createOrUpdate(this)
                this.state = state
            } else if (!cleared) {
                dao?.createOrUpdate(this)
            }
        }

    }

    @Transient
    private var dao: DownloadDao? = null

    /**
     * Once true, setDownloadState changes only memory and no longer writes the row.
     */
    @Transient
    private var cleared = false
    fun setCleared(cleared: Boolean) {
        this.cleared = cleared
    }

    /**
     * An album that is already downloaded is reported as SUCCEEDED with no network call. Otherwise
     * every copy of epubId is removed from the saved clear list before the fetch starts. The loop
     * goes backward so that removeAt does not shift indices that are still to be visited.
     */
    fun start(context: Context, listener: DownloadListener) {
        Timber.d("start dwonloading $isDownloaded")

        if (!isDownloaded) {
            val albumToDeleteList = PreferencesHelper.retrieveAlbumToClear(context)
            for (i in albumToDeleteList.indices.reversed()) {
                if (albumToDeleteList[i] == epubId) {
                    albumToDeleteList.removeAt(i)
                }
            }
            PreferencesHelper.saveAlbumToClear(albumToDeleteList, context)
            downloadBookAlbum(context, listener)
        } else {
            setDownloadState(DownloadState.SUCCEEDED)
            listener.onDownloadStateChanged(this)
        }
    }

    /**
     * The listener is not called here. The page loop sees the state is no longer IN_PROGRESS at
     * its next downloadEpub call and then runs delete.
     */
    fun cancel(listener: DownloadListener) {
        setDownloadState(DownloadState.DELETED)
    }

    /**
     * Removes the epub and thumbnail files and purges the page cache, then writes DELETED and
     * notifies the listener.
     */
    fun delete(context: Context, listener: DownloadListener) {
        progress = 0
        deleteEpub(context)
        deleteThumbnails(context)
        PageCache.purge(context, epubId)

        setDownloadState(DownloadState.DELETED)
        listener.onDownloadStateChanged(this)
    }

    private var currentBookAlbum: BookAlbum? = null

    /**
     * This is the first network step. On success it keeps the album and its JSON, calls postInit,
     * then moves on to the thumbnails. Errors purge the cache and end as FAILED. An exception
     * thrown while making the request is only printed, and the state stays as it was.
     */
    private fun downloadBookAlbum(context: Context, listener: DownloadListener) {
        try {
            BookDatasource.getInstance(context).getBookData(epubId,
                    PreferencesHelper.retrieveLanguage(context).codeLowerCased, (object : BookDatasource.BookApiCallback {
                override fun onRequestCompleted(reply: BookApiReply) {
                    album = reply.obtainData() as BookAlbum
                    json = album?.toJson()
                    Timber.d("downloadBookAlbum newJson ${json?.length}")
                    currentBookAlbum = album
                    currentBookAlbum?.postInit()
                    downloadThumbnails(context, listener)
                }

                override fun onError(message: String) {
                    Timber.d("downloadBookAlbum onError $message")
                    progress = 0
                    PageCache.purge(context, epubId)
                    setDownloadState(DownloadState.FAILED)
                    listener.onDownloadStateChanged(this@Download)

                }

                override fun onNetworkError(message: String) {
                    Timber.d("downloadBookAlbum onNetworkError $message")
                    // A network error takes the same path as any other error.
                    onError(message)
                }
            }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * IN_PROGRESS must be set here, because downloadEpub deletes everything and stops when the
     * state is anything else. The listener maps thumbnail bytes to 0 to 2%; for example, 500 of
     * 1000 bytes gives 2 * 500 / 1000 = 1.
     */
    private fun downloadThumbnails(context: Context, listener: DownloadListener) {
        setDownloadState(DownloadState.IN_PROGRESS)
        listener.onDownloadStateChanged(this)
        val progressListener = ProgressResponseBody.ProgressListener { url: HttpUrl?, bytesRead: Long, contentLength: Long, done: Boolean ->
            progress = (PROGRESS_PERCENT_THUMBNAILS.toFloat() * bytesRead / contentLength).toInt()
            listener.onDownloadStateChanged(this@Download)
        }
        // The listener is registered with the DownloadManager and removed again in both the
        // success and error callbacks.
        DownloadManager.getInstance(context)?.addProgressListener(progressListener)

        try {
            BookDatasource.getInstance(context).getBookThumbnails(epubId, (object : BookDatasource.BookApiCallback {
                override fun onRequestCompleted(reply: BookApiReply) {
                    DownloadManager.getInstance(context)?.removeProgressListener(progressListener)
                    // The cache write and the start of the page loop run on the IO scope.
                    coroutineScope.launch {


                    // The cache is fetched again if the constructor could not get one.
                    if (cache == null) {
                        cache = PageCache.getInstance(context, epubId)
                    }
                    if (cache != null) {
                        cache?.putEntry(reply.obtainData() as ByteArray, "thumbnails", null, null, false)
                    }

                    Timber.tag("LoadImage").d("downloadThumbnails cache ${cache?.hashCode() ?: 0} | cacheSize ${cache?.lruSize()}")

                        // Thumbnails are complete, so progress is set to the full 2% before chunk
                        // 0 starts.
                        progress = PROGRESS_PERCENT_THUMBNAILS
                        downloadEpub(context,0, listener)
                    }
                }

                override fun onError(message: String) {
                    Timber.d("downloadThumbnails onError $message")
                    DownloadManager.getInstance(context)?.removeProgressListener(progressListener)
                    // Removes any partial thumbnail file and sets progress back to 0 before the
                    // FAILED state is written.
                    deleteThumbnails(context)
                    progress = 0
                    listener.onDownloadProgressChanged(this@Download)
                    setDownloadState(DownloadState.FAILED)
                    listener.onDownloadStateChanged(this@Download)

                }

                override fun onNetworkError(message: String) {
                    Timber.d("downloadThumbnails onNetworkError $message")
                    onError(message)
                }
            }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After each published update, further updates are held back for 1000 ms;
     * createProgressListener still lets a value of 100 through.
     */
    private fun disAllowPublishingProgressForDelay() {
        isAllowedToPublishProgress = false
        coroutineScope.launch {
            delay(1000)
            isAllowedToPublishProgress = true
        }
    }

    /**
     * Holds the page count, computed once when chunk 0 starts.
     */
    @Transient
    private var chunksCount = 0
    /**
     * A cancel or failure moves the state off IN_PROGRESS, and the next step then deletes
     * everything. Each chunk registers its own progress listener.
     */
    internal fun downloadEpub(context: Context, chunk: Int, listener: DownloadListener) {
        if (state != DownloadState.IN_PROGRESS) {
            delete(context, listener)
            return
        }

        listener.onDownloadStateChanged(this)
        val progressListener = createProgressListener(listener, chunk)

        DownloadManager.getInstance(context)?.addProgressListener(progressListener)

        downloadChunk(context , chunk, progressListener, listener)
    }

    private fun downloadChunk(context: Context , chunk: Int, progressListener: ProgressResponseBody.ProgressListener, listener: DownloadListener) {
        if(chunk == 0) {
            // calculateChunksCount returns -1 when the album or its pages are null.
            chunksCount = calculateChunksCount()
            if (chunksCount == 0) Timber.Forest.d("Error chunksCount 0")
        }

        coroutineScope.launch {
            // If the album, the page or its src is null, nothing is fetched and the code goes
            // straight to the step below.
            album?.pages?.get(chunk)?.src?.let { imageUrl ->
                getImageByteArrayFromURL(imageUrl, { image ->
                    cache?.putEntry(image, chunk.toString(), null, null, false)
                }, {
                    // A 403 skips the page; the step below moves on once.
                }, {
                    progress = 0
                    progressListener.update(null, 0, 0,true)
                    DownloadManager.getInstance(context)?.removeProgressListener(progressListener)
                    setDownloadState(DownloadState.FAILED)
                    listener.onDownloadStateChanged(this@Download)
                })
            }
            // A failed fetch ends the download as FAILED: no next chunk, no SUCCEEDED.
            if (state == DownloadState.FAILED) return@launch

            // Chunks that are not the last report chunk out of chunksCount and then start the next
            // one. For example, with 5 pages, chunk 3 reports 3/5 and goes on to chunk 4. Chunk 4
            // is the last, so it sets progress to 100 and SUCCEEDED.
            if (chunk < chunksCount - 1) {
                // Here bytesRead holds the chunk index and contentLength holds the page count, so
                // the listener uses their ratio as its fraction.
                progressListener.update(null, chunk.toLong(),
                    chunksCount.toLong() ,true)
                    DownloadManager.getInstance(context)?.removeProgressListener(progressListener)
                downloadEpub(context, chunk+1, listener)
            } else {
                DownloadManager.getInstance(context)?.removeProgressListener(progressListener)
                progress = 100
                setDownloadState(DownloadState.SUCCEEDED)
                listener.onDownloadStateChanged(this@Download)
            }
        }
    }

    /**
     * A preview maps its fraction to 2 + 98 * fraction. Otherwise each page gets 90 / chunksCount
     * percent on top of a base of 10. With 10 pages, the update (3, 10) gives 10 + 3 * 9 + 9 * 0.3
     * = 39.7, which becomes 39. The failure update (0, 0) gives 0 / 0 = NaN, which becomes 0 for a
     * full download and 2 for a preview.
     */
    private fun createProgressListener(listener: DownloadListener, chunk: Int): ProgressResponseBody.ProgressListener {
        return ProgressResponseBody.ProgressListener { url: HttpUrl?, bytesRead: Long, contentLength: Long, done: Boolean ->
            var progressPercent: Int
            if (isPreview) {
                progressPercent = ((100 - PROGRESS_PERCENT_THUMBNAILS).toFloat() * bytesRead / contentLength).toInt() + PROGRESS_PERCENT_THUMBNAILS
            } else {
                val progressPercentForChunks = 100 - PROGRESS_PERCENT_THUMBNAILS - PROGRESS_PERCENT_FIRST_CHUNK
                progressPercent = if (chunksCount != 0 || chunk != 0) {
                    val percentPerChunk: Float = progressPercentForChunks / chunksCount.toFloat()
                    (PROGRESS_PERCENT_THUMBNAILS + PROGRESS_PERCENT_FIRST_CHUNK + chunk * percentPerChunk + percentPerChunk * (bytesRead.toFloat() / contentLength)).toInt()
                } else {
                    (PROGRESS_PERCENT_FIRST_CHUNK.toFloat() * bytesRead / contentLength).toInt() + PROGRESS_PERCENT_THUMBNAILS
                }
            }

            Timber.d("Download:: $progressPercent")
            // Only rising values are kept. A DELETED state publishes 0 instead, and while
            // publishing is held back only 100 still gets through.
            if (progressPercent > progress) {
                progress = progressPercent
                if (downloadState == DownloadState.DELETED) {
                    progress = 0
                    listener.onDownloadProgressChanged(this@Download)
                } else if (isAllowedToPublishProgress) {
                    listener.onDownloadProgressChanged(this@Download)
                    disAllowPublishingProgressForDelay()
                } else if (progressPercent == 100) {
                    listener.onDownloadProgressChanged(this@Download)
                }
            }
        }
    }

    /**
     * Both values are null when there is no session, and also when a session exists but is not
     * connected.
     */
    private val token: String?
        get() = if (session == null || session!!.isConnected) session?.connectedUser?.token else null
    private val userId: String?
        private get() = if (session == null || session!!.isConnected) session?.connectedUser?.id else null

    /**
     * Uses userId, so a disconnected session passes a null user id to FileHelper.
     */
    private fun deleteEpub(context: Context): Boolean {
        return FileHelper.deleteEpubFile(context, userId, getFileName( ), isPreview)
    }

    private fun deleteThumbnails(context: Context): Boolean {
        return FileHelper.deleteThumbnailsFile(context, userId, getThumbnailsFileName())
    }

    /**
     * Purges the page cache and always returns true.
     */
    private fun deleteChunks(): Boolean {
        cache?.purge()
        return true
    }

    private fun getFileName(): String {
        return getFileName(epubId, isPreview)
    }

    /**
     * "42" with isPreview gives "42_preview.epub", and without it gives "42.epub".
     */
    private fun getFileName(epubId: String, isPreview: Boolean): String {
        var id = epubId
        if (isPreview) {
            id += "_preview"
        }
        return "$id.epub"
    }

    private fun calculateChunksCount(): Int {
        val pages = album?.pages
        if (pages != null) {
            return pages.size
        }
        return -1
    }

    /**
     * Prints only the length of json, not its content.
     */
    override fun toString(): String {
        return "title $title album $album seriesId $seriesId currentBookAlbum $currentBookAlbum" +
                " state $state serie $serie shelf $shelf json ${json?.length}"
    }

    /**
     * Cancels the job behind the coroutines started by this download.
     */
    fun dispose() {
        job.cancel()
    }

    /**
     * Deserialization does not run the initializers of the transient fields, so job and
     * coroutineScope would be null; a new Job and a new IO scope are made here.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(objectInputStream: ObjectInputStream) {
        objectInputStream.defaultReadObject()
        job = Job()
        coroutineScope = CoroutineScope(Dispatchers.IO + job)
    }

    companion object {
        private const val THUMBNAIL_WIDTH_IN_PIXEL = 160
        /**
         * These are the progress bands: 2% for thumbnails and 8% for the first chunk, leaving 90%
         * to be shared among the pages.
         */
        private const val PROGRESS_PERCENT_THUMBNAILS = 2
        private const val PROGRESS_PERCENT_FIRST_CHUNK = 8
        private const val CHUNK_SIZE_IN_BYTES = 10 * 1024 * 1024.toLong()
    }
}
