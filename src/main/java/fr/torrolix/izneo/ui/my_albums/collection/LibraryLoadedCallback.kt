/*
 * Passes each loaded library model unchanged to the wrapped success lambda, as a named function
 * object.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.domain.entity.LibraryModel

class LibraryLoadedCallback(
    private val onSuccess: (LibraryModel) -> Unit
) : (LibraryModel) -> Unit {
    override fun invoke(it: LibraryModel) {
        onSuccess(it)
    }
}
