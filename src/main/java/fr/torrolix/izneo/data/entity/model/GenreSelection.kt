/*
 * Holds a genre selection and converts it into two selection types, copying title, reference,
 * shelf and the optional id entry of its data map.
 */
package fr.torrolix.izneo.data.entity.model

import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.domain.entity.Selection

class GenreSelection{
    /**
     * Must be set before either conversion runs, or reading them throws.
     */
    lateinit var data: HashMap<String, String>
    lateinit var title: String
    lateinit var reference: String

    var shelf: Int = -1

    fun toSelectionParcelable(): SelectionParcelable {
        val selection = SelectionParcelable()
        selection.setTitle(title)
        selection.reference= reference
        // Passed on as text, so an unset shelf becomes "-1".
        selection.setShelf(shelf.toString())
        // itemId is set only when data has an "id" key.
        data["id"]?.let { itemId ->
            selection.itemId = itemId
        }
        return selection

    }

    fun toSelection(): Selection {
        val selection = Selection()
        selection.title = title
        selection.reference= reference
        selection.shelf = shelf.toString()
        data["id"]?.let { itemId ->
            selection.itemId = itemId
        }
        return selection

    }
}
