/*
 * Called with Unit once the downloads have been emitted, it hands the captured downloads list to
 * the success lambda and then logs at debug level.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.data.manager.download.Download
import timber.log.Timber

class DownloadedDataEmittedCallback(
    private val onSuccess: (List<Download>) -> Unit,
    private val downloads: List<Download>
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        onSuccess(downloads)
        Timber.d("Successfully emitted downloads")
    }
}
