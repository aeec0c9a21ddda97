/*
 * Pairs a type string with a wishlist flag; the no-argument constructor supplies empty defaults.
 */
package fr.torrolix.izneo.domain.entity

data class CanRead(
    val type: String, val inWishlist: Boolean
) {
    constructor() : this("", false)
}
