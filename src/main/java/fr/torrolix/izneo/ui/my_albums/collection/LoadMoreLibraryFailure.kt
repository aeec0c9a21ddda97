/*
 * Forwards a library load-more failure unchanged to the given failure callback.
 */
package fr.torrolix.izneo.ui.my_albums.collection

private class LoadMoreLibraryFailure(
    private val onFailure: (Throwable) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onFailure(it)
    }
}
