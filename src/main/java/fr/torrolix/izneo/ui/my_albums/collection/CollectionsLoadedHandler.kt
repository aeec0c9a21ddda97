/*
 * Handles a loaded list of user collections by passing the view model's library-items flow and the
 * captured library items to its safelyEmit. The block given to safelyEmit launches an emit of the
 * collections into the collections flow and then calls the completion lambda.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.domain.entity.UserCollection

class CollectionsLoadedHandler(
    private val viewModel: CollectionSharedViewModel,
    private val libraryItems: List<Any>,
    private val onDone: () -> Unit
) : (List<UserCollection>) -> Unit {
    override fun invoke(userCollections: List<UserCollection>) {
        with(viewModel) {
            safelyEmit(_libraryItems, this@CollectionsLoadedHandler.libraryItems) {
                launch { _collections.emit(userCollections) }
                onDone()
            }
        }
    }
}
