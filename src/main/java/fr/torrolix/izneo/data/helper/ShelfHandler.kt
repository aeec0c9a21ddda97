/*
 * Holds one process-wide, mutable map of ParcelableShelf values keyed by string, reached through a
 * lazily created singleton instance.
 */
package fr.torrolix.izneo.data.helper

import fr.torrolix.izneo.data.entity.model.ParcelableShelf

class ShelfHandler {

    var cache: HashMap<String, ParcelableShelf> = HashMap()

    companion object {
        @JvmStatic
        val instance: ShelfHandler by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = ShelfHandler()
    }
}
