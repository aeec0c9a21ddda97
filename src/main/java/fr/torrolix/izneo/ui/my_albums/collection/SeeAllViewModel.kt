/*
 * Fetches the user's current readings and sets a download state on each album before returning the
 * list to the caller. The repository call runs through the base launch helper. On success, the
 * page data is copied into a mutable list and compared against the ids of downloads that
 * succeeded, read from the download manager instance. Each state is written straight into the
 * model objects.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.content.Context

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel

import javax.inject.Inject

class SeeAllViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    /**
     * offset is passed unchanged to the repository request, and it starts at 0 when omitted.
     */
    fun loadCurrentReadings(
        context: Context?,
        offset: Int = 0,
        onSuccess: (MutableList<AlbumModel>) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        launch(
            onSuccess = { it ->
                markDownloadStates(it.getData().toMutableList(), context) {
                    onSuccess.invoke(it)
                }
            },
            onFailure = { onFailure.invoke(it) },
            block = { repository.getCurrentReadings(offset, mSession.bearerToken) }
        )
    }

    // Marks each album or series as downloaded or not, based on the succeeded downloads.
    private fun <T> markDownloadStates(
        items: MutableList<T>,
        context: Context?,
        onSuccess: (MutableList<T>) -> Unit,
    ) {
        // If context is null, onSuccess is never called, so the caller gets neither a result nor a
        // failure.
        context?.let {
            val downloads: List<Download> = loadDownloads(context)
            // Download ids become strings so they can be compared with each item's id by text.
            val ids = downloads.map { it.id.toString() }

            items.forEach {
                if (it is AlbumModel) {
                    // Any item not among the succeeded downloads is set to FAILED, including items
                    // never downloaded. Items of other types stay unchanged.
                    it.downloadState = when (ids.contains(it.id)) {
                        true -> DownloadState.SUCCEEDED
                        else -> DownloadState.FAILED
                    }
                } else if (it is SeriesModel) {
                    it.downloadState = when (ids.contains(it.id)) {
                        true -> DownloadState.SUCCEEDED
                        else -> DownloadState.FAILED
                    }
                }
            }
            onSuccess.invoke(items)
        }
    }

    /**
     * Uses an empty list when no manager instance is returned, and then every item is marked
     * FAILED.
     */
    private fun loadDownloads(context: Context) = DownloadManager
        .getInstance(context)?.getDownloadsSucceeded(context) ?: mutableListOf()

}
