/*
 * Removes an album from the library with the session bearer token; when the album has no id it
 * sends nothing and returns null.
 */
package fr.torrolix.izneo.ui.serie

import fr.torrolix.izneo.domain.entity.AlbumModel

internal suspend fun removeFromLibrary(
    item: AlbumModel,
    model: SerieViewModel
): Unit? {
    val id = item.id
    id ?: return null
    model.repository.removeFromLibrary(
        id,
        model.mSession.bearerToken
    )
    return Unit
}
