/*
 * Publishes to the view model's library items only the loaded items whose id matches a download's
 * epubId, then hands the full, unfiltered list to onDone.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel

private class ReloadLibraryFilter(
    private val downloads: List<Download>?,
    private val viewModel: CollectionSharedViewModel,
    private val onDone: (List<Any>) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(libraryItems: List<Any>) {
        with(viewModel) {
            safelyEmit(
                _libraryItems,
                mutableListOf<Any>().apply {
                    // The outer loop runs over downloads, so the output follows download order,
                    // and downloads sharing an epubId add the match once per download; a null
                    // downloads list yields an empty list.
                    this@ReloadLibraryFilter.downloads?.forEach { download ->
                        libraryItems.forEach { socialLibraryItem ->
                            when (socialLibraryItem) {
                                is AlbumModel -> {
                                    if (socialLibraryItem.id == download.epubId) add(socialLibraryItem)
                                }
                                is SeriesModel -> {
                                    if (socialLibraryItem.id == download.epubId) add(socialLibraryItem)
                                }
                                else -> { }
                            }
                        }
                    }
                }
            )
        }
        // onDone gets the input list, not the filtered one, and runs after safelyEmit returns.
        onDone(libraryItems)
    }
}
