/*
 * Logs an initialisation failure through Timber with the collection-loading message text, then
 * runs the completion lambda.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import timber.log.Timber

class InitFailureHandler(
    private val onDone: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("Failure loading collections $it")
        onDone()
    }
}
