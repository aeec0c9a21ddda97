/*
 * Loads the albums of one series, either from downloads already finished on the device or from the
 * remote library, and loads a series' info. In downloads-only mode the succeeded downloads are
 * filtered by series id and mapped straight to AlbumModel objects marked SUCCEEDED, with no
 * network call. Otherwise a repository request is passed to launch with the session bearer token,
 * and the returned albums are filtered by series and tagged by markDownloadStates before reaching
 * the caller. Results and errors are delivered through callbacks.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.content.Context
import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import javax.inject.Inject
import timber.log.Timber

class TomesOfTheSeriesViewModel @Inject constructor(private val repository: MainRepository) :
    BaseViewModel() {

    /**
     * The offset and order arguments only affect the library request; in downloads-only mode every
     * succeeded download of the series is returned at once.
     */
    fun loadTomes(
        context: Context?,
        seriesId: String,
        offset: Int = 0,
        order: SnackbarOptions? = null,
        downloadsOnly: Boolean = false,
        onSuccess: (List<AlbumModel>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        if (downloadsOnly) {
            val downloads = DownloadManager.getInstance(context)
                .getDownloadsSucceeded(context)
                .filter { it.seriesId == seriesId }
            val albumModels = downloads.map { download ->
                AlbumModel().apply {
                    // The id is stored as a string so it matches the string ids compared in
                    // markDownloadStates.
                    id = download.id.toString()
                    title = download.title
                    // Download fields are strings, so toIntOrNull turns "12" into 12 and leaves a
                    // non-numeric value such as "n/a" as null.
                    totalPages = download.totalPages.toIntOrNull()
                    lastPageSeen = download.lastPageSeen.toIntOrNull()
                    volume = download.volume.toIntOrNull()
                    chapter = download.chapter.toIntOrNull()
                    serieName = download.serieName
                    json = download.json
                    downloadState = DownloadState.SUCCEEDED
                }
            }
            onSuccess(albumModels)
        } else {
            // When order is null the sort parameter falls back to "z-a", and each request asks for
            // at most 10 albums starting at offset.
            launch(
                onSuccess = { library: LibraryModelAlbums ->
                    val filteredAlbums = library.albums.filter { it.serieId == seriesId }
                    filteredAlbums.markDownloadStates(context) { albums -> onSuccess(albums) }
                },
                onFailure = onFailure,
                block = {
                    val sortParam = order?.apiParam ?: "z-a"
                    repository.getAlbumsFromLibrary(
                        seriesId = seriesId,
                        order = sortParam,
                        offset = offset,
                        limit = "10",
                        token = mSession.bearerToken
                    )
                }
            )
        }
    }

    // Marks each album or series as downloaded or not, based on the succeeded downloads
    private fun <T> List<T>.markDownloadStates(
        context: Context?,
        onSuccess: (List<T>) -> Unit
    ) {
        // With a null context nothing is marked and onSuccess is never called, so the caller gets
        // no result.
        context?.let {
            val downloads = loadDownloads(it)
            val downloadIds = downloads.map { d -> d.id.toString() }
            for (item in this) {
                // Items that are neither AlbumModel nor SeriesModel pass through unchanged; an
                // item whose id is absent from downloadIds is set to FAILED.
                when (item) {
                    is AlbumModel -> item.downloadState =
                        if (item.id in downloadIds) DownloadState.SUCCEEDED else DownloadState.FAILED
                    is SeriesModel -> item.downloadState =
                        if (item.id in downloadIds) DownloadState.SUCCEEDED else DownloadState.FAILED
                }
            }
            Timber.d("markDownloadStates list $this downloadIds: $downloadIds")
            onSuccess(this)
        }
    }

    /**
     * Delivers the SeriesInfo from getInfoForSeries, which may be null, through the same launch
     * path as the library request.
     */
    fun loadInfoForSeries(epubId: String, onSuccess: (SeriesInfo?) -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
            onSuccess = onSuccess,
            onFailure = onFailure,
            block = {
                repository.getInfoForSeries(epubId, mSession.bearerToken)
            }
        )
    }

    private fun loadDownloads(context: Context): List<Download> {
        val downloadManager = DownloadManager.getInstance(context)
        // If no DownloadManager is returned, the empty list makes every item count as not
        // downloaded.
        return downloadManager?.getDownloadsSucceeded(context) ?: ArrayList()
    }
}
