/*
 * Holds a list of a series' albums together with a list of limit strings.
 */
package fr.torrolix.izneo.model

class SerieSublist {
    var albums: List<AlbumModel> = listOf()
    var limit: List<String> = listOf()
}
