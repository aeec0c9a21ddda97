/*
 * Advances the view model's current-readings pagination offset by 20 after each successful page,
 * then passes the albums to the callback.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.domain.entity.AlbumModel

private class LoadMoreCurrentReadingsSuccess(
    private val viewModel: CollectionSharedViewModel,
    private val onSuccess: (List<AlbumModel>) -> Unit,
) : (List<AlbumModel>) -> Unit {
    override fun invoke(it: List<AlbumModel>) {
        viewModel.paginationOffsetCurrentReadings += 20
        onSuccess(it)
    }
}
