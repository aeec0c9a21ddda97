/*
 * Logs a successful emission at debug level with the value name and list size, then runs the
 * optional onSuccess callback.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import timber.log.Timber

private class SafelyEmitSuccessLogger(
    private val valueName: String?,
    private val value: List<Any>?,
    private val onSuccess: (() -> Unit)?,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Timber.d("safelyEmitted ${valueName.orEmpty()} onSuccess ${value?.size}")
        onSuccess?.invoke()
    }
}
