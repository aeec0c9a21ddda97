/*
 * Contract for fetching the series listed under a selection, with success or failure wrapped in a
 * Result.
 */
package fr.torrolix.izneo.data.repository

import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.SerieParcelable

interface ShelfRepository {
    suspend fun getList(selection: SelectionParcelable, subArea: Boolean, token: String) : Result<List<SerieParcelable>?>
}
