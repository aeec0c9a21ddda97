/*
 * Appends each string it is called with to the shared albums list, in call order.
 */
package fr.torrolix.izneo.ui.serie

internal class CollectAlbumsInSubscription(
    private val albums: MutableList<String>
) : (String) -> (Unit) {
    override operator fun invoke(p1: String) {
        albums.add(p1)
    }
}
