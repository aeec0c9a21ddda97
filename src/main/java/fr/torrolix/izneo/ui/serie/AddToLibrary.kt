/*
 * Adds an album to the library with the session bearer token; when the album has no id it sends
 * nothing and returns null instead of Unit.
 */
package fr.torrolix.izneo.ui.serie

import fr.torrolix.izneo.domain.entity.AlbumModel

internal suspend fun addToLibrary(
    item: AlbumModel,
    model: SerieViewModel
): Unit? {
    val id = item.id
    id ?: return null
    model.repository.addToLibrary(
        id,
        model.mSession.bearerToken
    )
    return Unit
}
