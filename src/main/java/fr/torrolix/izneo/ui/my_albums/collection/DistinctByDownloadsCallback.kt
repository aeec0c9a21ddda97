/*
 * Sets the download state of each album and series in a mixed list by checking it against a list
 * of downloads. The same list, changed in place, is then passed to the success lambda. Elements
 * that are neither albums nor series are left as they are.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel

class DistinctByDownloadsCallback(
    private val thisDistinctByDownloads: List<Any?>,
    private val onSuccess: (List<Any?>) -> Unit
) : (List<Download>) -> Unit {
    override fun invoke(list: List<Download>) {
        // Download ids are turned into strings before albums are matched against them.
        val downloadedIds = list.map {
            it.id.toString()
        }

        thisDistinctByDownloads.forEach { value ->
            if (value is AlbumModel) {
                // An album with no matching download is set to FAILED rather than left in its
                // previous state.
                value.downloadState = if (downloadedIds.contains(value.id)) {
                    DownloadState.SUCCEEDED
                } else {
                    DownloadState.FAILED
                }
            } else if (value is SeriesModel) {
                // A series only counts as downloaded when every one of its albums is
                val seriesAlbumsDownloaded =
                    list.count { it.seriesId == value.id }
                // The total is read only from the first download of the series, and a missing or
                // non-numeric total gives null, which forces FAILED. For example, 3 downloads with
                // total "3" give SUCCEEDED, while 2 downloads with total "3" give FAILED.
                val totalAlbumsInSeries = list
                    .firstOrNull { it.seriesId == value.id }
                    ?.totalAlbumsInSeries?.toIntOrNull()
                value.downloadState = if (totalAlbumsInSeries == null ||
                    seriesAlbumsDownloaded != totalAlbumsInSeries
                ) {
                    DownloadState.FAILED
                } else {
                    DownloadState.SUCCEEDED
                }
            }
        }
        onSuccess(thisDistinctByDownloads)
    }
}
