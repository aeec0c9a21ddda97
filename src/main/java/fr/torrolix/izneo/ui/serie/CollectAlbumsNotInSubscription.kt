/*
 * Appends each string it is called with to the shared albums list, keeping call order.
 */
package fr.torrolix.izneo.ui.serie

internal class CollectAlbumsNotInSubscription(
    private val albums: MutableList<String>
) : (String) -> (Unit) {
    override operator fun invoke(p1: String) {
        albums.add(p1)
    }
}
