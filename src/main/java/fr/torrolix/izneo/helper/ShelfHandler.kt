/*
 * Keeps one shared, mutable map of shelves keyed by string, reached only through the lazily
 * created instance.
 */
package fr.torrolix.izneo.helper

import fr.torrolix.izneo.model.Shelf

class ShelfHandler private constructor() {
    var cache: HashMap<String, Shelf> = HashMap()

    private object HOLDER {
        val INSTANCE = ShelfHandler()
    }

    companion object {
        @JvmStatic
        val instance: ShelfHandler by lazy { HOLDER.INSTANCE }
    }
}
