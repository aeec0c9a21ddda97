/*
 * Removes an album from the wish list with the session bearer token; when the id is null it sends
 * no request and returns null.
 */
package fr.torrolix.izneo.ui.serie

import fr.torrolix.izneo.domain.entity.AlbumModel

internal suspend fun removeFromWishList(
    item: AlbumModel,
    model: SerieViewModel
): Unit? {
    val id = item.id
    id ?: return null
    model.repository.removeFromWishList(
        id,
        model.mSession.bearerToken
    )
    return Unit
}
