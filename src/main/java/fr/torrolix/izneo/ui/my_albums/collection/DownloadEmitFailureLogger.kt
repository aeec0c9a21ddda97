/*
 * Logs a failure to emit downloads at debug level through Timber and does nothing else.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import timber.log.Timber

object DownloadEmitFailureLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("Failure emitting downloads $it")
    }
}
