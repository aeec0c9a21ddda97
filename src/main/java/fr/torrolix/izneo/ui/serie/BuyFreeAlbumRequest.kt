/*
 * Requests a free album for the session user and returns the repository's reply as a string-keyed
 * map, or null without a request when the album has no id.
 */
package fr.torrolix.izneo.ui.serie

import fr.torrolix.izneo.domain.entity.AlbumModel

internal suspend fun buyFreeAlbumRequest(
    item: AlbumModel,
    model: SerieViewModel
): HashMap<String, Any>? {
    val id = item.id
    id ?: return null
    // At runtime only the HashMap type is checked, because the String and Any type arguments are
    // erased.
    @Suppress("UNCHECKED_CAST")
    return (model.repository.buyFreeAlbum(
        id,
        model.mSession.bearerToken
    ) as HashMap<String, Any>?)
}
