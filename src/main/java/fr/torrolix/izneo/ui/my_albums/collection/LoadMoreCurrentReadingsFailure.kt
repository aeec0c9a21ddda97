/*
 * Forwards a current-readings load-more failure unchanged to the given failure callback.
 */
package fr.torrolix.izneo.ui.my_albums.collection

private class LoadMoreCurrentReadingsFailure(
    private val onFailure: (Throwable) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onFailure(it)
    }
}
