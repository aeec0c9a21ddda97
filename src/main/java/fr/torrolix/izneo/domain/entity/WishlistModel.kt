package fr.torrolix.izneo.domain.entity

/**
 * A page of the user's wishlist and the number of albums the whole wishlist holds.
 */
data class WishlistModel(
    val albums: List<AlbumModel> = ArrayList(),
    val count: Int = 0
)
