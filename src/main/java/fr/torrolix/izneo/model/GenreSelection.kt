/*
 * Stores a genre shelf entry and converts it to a Selection.
 */
package fr.torrolix.izneo.model

import java.util.HashMap

class GenreSelection {
    lateinit var title: String
    lateinit var reference: String
    lateinit var data: HashMap<String, String>
    private var shelf: Int = -1

    fun getShelf() = shelf

    fun setShelf(shelf: Int) {
        this.shelf = shelf
    }

    /**
     * Throws if title, reference or data is unset; itemId comes only from an "id" key in data, and
     * an unset shelf gives "-1".
     */
    fun toSelection(): Selection {
        var s = Selection()
        s.title = title
        s.reference = reference
        s.shelf = shelf.toString()
        data["id"]?.let {
            s.itemId = it
        }
        return s
    }
}
