/*
 * Unwraps a library result and passes only its albums list to the success lambda; no other field
 * of the model is forwarded.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums

class CurrentReadingsSuccessCallback(
    private val onSuccess: (List<AlbumModel>) -> Unit
) : (LibraryModelAlbums) -> Unit {
    override fun invoke(newShelf: LibraryModelAlbums) {
        onSuccess(newShelf.albums)
    }
}
