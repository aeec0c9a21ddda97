/*
 * Logs the loaded library data, then passes it to the success callback, filtered through the view
 * model's hideRead when hideRead is set.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import timber.log.Timber

private class LoadLibraryResultHandler(
    private val onSuccess: (List<Any>) -> Unit,
    private val hideRead: Boolean,
    private val viewModel: CollectionSharedViewModel,
) : (List<Any>) -> Unit {
    override fun invoke(data: List<Any>) {
        Timber.d("IzneoPlayerFlow loadAlbums $data")
        onSuccess.invoke(if (hideRead) viewModel.hideRead(data) else data)
    }
}
