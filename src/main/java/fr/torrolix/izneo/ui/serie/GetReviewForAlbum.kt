/*
 * Fetches the reviews for an album by its id, sending no bearer token; returns null without a
 * request when the id is null.
 */
package fr.torrolix.izneo.ui.serie

import fr.torrolix.izneo.data.entity.ReviewInfo
import fr.torrolix.izneo.domain.entity.AlbumModel

internal suspend fun getReviewForAlbum(
    album: AlbumModel,
    model: SerieViewModel
): ReviewInfo? {
    val id = album.id
    id ?: return null
    return model.repository.getReviewsForAlbum(
        id
    )
}
