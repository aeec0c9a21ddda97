/*
 * Fetches one page of the library from the view model's repository, asking for series or albums
 * according to the item type. Each filter (shelf, genre, collection, search and series) is passed
 * through exactly as given, including null. Each request also carries the page offset, the view
 * model's fixed LIMIT page size and the session's bearer token.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.domain.entity.LibraryModel
import fr.torrolix.izneo.domain.entity.enums.ItemType
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions

class LibraryPageFetcher(
    private val itemType: ItemType,
    private val viewModel: CollectionSharedViewModel,
    private val sortOrder: SnackbarOptions,
    private val shelf: String?,
    private val genreId: String?,
    private val collectionId: String?,
    private val search: String?,
    private val seriesId: String?,
    private val offset: Int
) {
    /**
     * This is a suspend call, so it must run inside a coroutine, and any exception the repository
     * throws reaches the caller unchanged.
     */
    suspend fun fetch(): LibraryModel {
        return when (itemType) {
            ItemType.SERIES -> {
                // When the chosen sort option has no API parameter, the view model's default
                // SORT_ORDER is sent instead; the albums branch follows the same rule.
                viewModel.repository.getSeriesFromLibrary(
                    shelf,
                    genreId,
                    collectionId,
                    search,
                    seriesId,
                    sortOrder.apiParam ?: CollectionSharedViewModel.SORT_ORDER,
                    offset,
                    CollectionSharedViewModel.LIMIT,
                    viewModel.mSession.bearerToken
                )
            }

            ItemType.ALBUMS -> {
                viewModel.repository.getAlbumsFromLibrary(
                    shelf,
                    genreId,
                    collectionId,
                    search,
                    seriesId,
                    sortOrder.apiParam ?: CollectionSharedViewModel.SORT_ORDER,
                    offset,
                    CollectionSharedViewModel.LIMIT,
                    viewModel.mSession.bearerToken
                )
            }
        }
    }
}
