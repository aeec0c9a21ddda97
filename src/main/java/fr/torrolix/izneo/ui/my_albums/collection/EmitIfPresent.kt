/*
 * Emits a non-null list into the shared flow; a null list emits nothing.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import kotlinx.coroutines.flow.MutableSharedFlow

private suspend fun emitIfPresent(
    value: List<Any>?,
    flow: MutableSharedFlow<List<Any>>,
) {
    value?.also { flow.emit(it) }
}
