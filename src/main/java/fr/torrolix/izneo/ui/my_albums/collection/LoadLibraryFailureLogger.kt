/*
 * Logs a failed library load at debug level, including the error.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import timber.log.Timber

private object LoadLibraryFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d("OnFailure loadLibrary $error")
    }
}
