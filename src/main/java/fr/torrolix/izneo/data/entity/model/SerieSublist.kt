/*
 * Pairs a list of albums with a list of limit strings.
 */
package fr.torrolix.izneo.data.entity.model

import fr.torrolix.izneo.domain.entity.AlbumModel

class SerieSublist {
    var albums: List<AlbumModel> = emptyList()
    var limit: List<String> = emptyList()
}
