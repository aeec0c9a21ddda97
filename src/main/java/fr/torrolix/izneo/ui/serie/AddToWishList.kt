/*
 * Adds an album to the wish list with the session bearer token; a null id sends no request and
 * returns null instead of Unit.
 */
package fr.torrolix.izneo.ui.serie

import fr.torrolix.izneo.domain.entity.AlbumModel

internal suspend fun addToWishList(
    item: AlbumModel,
    model: SerieViewModel
): Unit? {
    val id = item.id
    id ?: return null
    model.repository.addToWishList(
        id,
        model.mSession.bearerToken
    )
    return Unit
}
