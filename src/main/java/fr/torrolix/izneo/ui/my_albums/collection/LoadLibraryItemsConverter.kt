/*
 * Turns downloaded items into album or series models for the library list and hands the result to
 * a callback. Each download is mapped according to the fixed item type and marked as successfully
 * downloaded. For series, the list is then reduced to one entry per id before the success callback
 * receives it.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.LibraryModelMarker
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.enums.ItemType

class LoadLibraryItemsConverter(
    private val onSuccess: (List<Any>) -> Unit,
    private val type: ItemType,
) : (List<Download>) -> Unit {
    override fun invoke(downloads: List<Download>) {
        val result = mutableListOf<Any>()
        val items = downloads.map {
            val itemId = it.id
            val itemTotalPages = it.totalPages
            val itemLastPageSeen = it.lastPageSeen
            val itemVolume = it.volume
            val itemChapter = it.chapter
            val itemSerieName = it.serieName
            val itemJson = it.json
            when (type) {
                ItemType.ALBUMS -> {
                    AlbumModel().also { model ->
                        model.id = itemId.toString()
                        model.title = it.title
                        // A value that is not a valid integer yields null instead of throwing; the
                        // three fields below behave the same.
                        model.totalPages = itemTotalPages.toIntOrNull()
                        model.lastPageSeen = itemLastPageSeen.toIntOrNull()
                        model.volume = itemVolume.toIntOrNull()
                        model.chapter = itemChapter.toIntOrNull()
                        model.serieName = itemSerieName
                        model.json = itemJson
                        model.downloadState = DownloadState.SUCCEEDED
                    }
                }

                ItemType.SERIES -> {
                    SeriesModel().also { model ->
                        model.id = it.seriesId
                        model.albumId = itemId.toString()
                        model.name = it.serie
                        model.coverEan = it.eanReference
                        // Counts every download whose seriesId matches, so three downloads of one
                        // series give each of their models 3; this rescans the whole list for each
                        // item.
                        model.userAlbumsCount = downloads.count { download -> download.seriesId == it.seriesId }
                        model.albumsCount = it.totalAlbumsInSeries.toIntOrNull()
                        model.downloadState = DownloadState.SUCCEEDED
                    }
                }
            }
        }

        // distinctBy keeps the first model for each id, so the first download of a series decides
        // its albumId and coverEan.
        when (type) {
            ItemType.ALBUMS -> items
            // Keep a single entry per series
            ItemType.SERIES -> items.distinctBy { (it as LibraryModelMarker).obtainId() }
        }.also {
            result.addAll(it)
        }

        // Runs even for an empty input, passing an empty list.
        onSuccess(result)
    }
}
