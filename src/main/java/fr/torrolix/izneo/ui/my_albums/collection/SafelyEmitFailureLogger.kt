/*
 * Logs a failed emission at debug level with the value name, or with no name when it is null.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import timber.log.Timber

private class SafelyEmitFailureLogger(
    private val valueName: String?,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d("safelyEmit onFailure emitting ${valueName.orEmpty()} with $error")
    }
}
