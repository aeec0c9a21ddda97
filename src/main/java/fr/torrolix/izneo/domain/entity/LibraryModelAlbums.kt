package fr.torrolix.izneo.domain.entity

/**
 * Item library's albums
 * @param totalAlbums Number of album in library
 * @param albums Current albums items
 */
data class LibraryModelAlbums(
    var totalAlbums: Int = 0,
    var albums: List<AlbumModel> = emptyList()
) : LibraryModel {
    /**
     * Returns only the loaded albums; totalAlbums counts the whole library.
     */
    override fun getData() = albums
}
