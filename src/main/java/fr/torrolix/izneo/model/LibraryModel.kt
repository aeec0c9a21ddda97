/*
 * Pairs a library's album total with a list of its albums.
 */
package fr.torrolix.izneo.model

class LibraryModel {
    var totalAlbums: Int = 0
    var albums: List<AlbumModel> = listOf()
}
