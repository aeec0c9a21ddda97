/*
 * Loads series for the sublists of a shelf, one sublist per call, picking each time a sublist
 * whose first selection item has no series yet. It queries ShelfRepository.getList for that item,
 * then either stores the returned series on it or removes the sublist. The shelf is changed in
 * place and handed to the callback on the main dispatcher, and the method then calls itself until
 * no such sublist remains.
 */
package fr.torrolix.izneo.data.repository

import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShelfSelectionManager @Inject constructor(
    private val repository: ShelfRepository
) {
    suspend fun getSelection(
        shelf: ParcelableShelf?,
        subArea: Boolean,
        token: String,
        callback: (shelf: ParcelableShelf, updateShelf: Int, deleteShelf: Boolean) -> Unit
    ) {
        if (shelf == null) return
        // Only the first item's series is checked, so a sublist whose first item already has a
        // series is never picked.
        val nonProcessedSelection =
            shelf.shelvesSublist?.firstOrNull { it.selection?.isNotEmpty() == true && it.selection?.get(0)?.series.isNullOrEmpty() }
        if (null == nonProcessedSelection) return

        val testParcelableShelves = nonProcessedSelection.selection
        val seq = testParcelableShelves.first()

        // Stays -1 if no sublist matches, and the callback receives it unchanged.
        var updateShelf = -1
        var deleteShelf = false

        // Each branch either removes the matched sublist or gives its first item a non-empty
        // series, so the recursive call at the end picks a different sublist.
        repository.getList(seq, subArea, token).also {
            if (it.isFailure) {
                // The upper bound is fixed when the loop starts, while removeAt shrinks the list,
                // so the check below keeps i within the current size.
                for (i in 0 until shelf.shelvesSublist!!.size) {
                    if (i < shelf.shelvesSublist.size) {
                        // A match compares reference, itemId and shelf of the first item. For
                        // example, with sublists [A, B, C] where B matches, updateShelf becomes 1
                        // and B is removed.
                        if (shelf.shelvesSublist[i].selection?.firstOrNull()?.reference
                            == nonProcessedSelection.selection.first().reference && shelf.shelvesSublist[i].selection?.firstOrNull()?.itemId
                            == nonProcessedSelection.selection.first().itemId && shelf.shelvesSublist[i].selection?.firstOrNull()?.shelf
                            == nonProcessedSelection.selection.first().shelf
                        ) {
                            updateShelf = i
                            shelf.shelvesSublist.removeAt(i)
                        }
                    }
                }
                withContext(Dispatchers.Main.immediate) {
                    // On failure the deletion flag is always passed as true.
                    callback(shelf, updateShelf, true)
                }
            } else {
                val datas = it.getOrThrow()
                for (i in 0 until shelf.shelvesSublist!!.size) {
                    if (shelf.shelvesSublist[i].selection?.firstOrNull()?.reference
                        == nonProcessedSelection.selection.first().reference && shelf.shelvesSublist[i].selection?.firstOrNull()?.itemId
                        == nonProcessedSelection.selection.first().itemId && shelf.shelvesSublist[i].selection?.firstOrNull()?.shelf
                        == nonProcessedSelection.selection.first().shelf
                    ) {
                        updateShelf = i
                        // A null or empty result leaves nothing to show, so the sublist is dropped
                        // and the callback is told to delete it.
                        if (!datas.isNullOrEmpty()) {
                            shelf.shelvesSublist[i].selection?.get(0)?.series = datas
                        } else {
                            shelf.shelvesSublist.removeAt(i)
                            deleteShelf = true
                        }
                        // Only the first matching sublist is updated.
                        break
                    }
                }
                withContext(Dispatchers.Main.immediate) {
                    callback(shelf, updateShelf, deleteShelf)
                }
            }
            // Continue with the next sublist whose selection has no series loaded yet
            getSelection(shelf, subArea, token, callback)
        }
    }
}
