/*
 * Appends each string it is called with to the shared titles list, in call order.
 */
package fr.torrolix.izneo.ui.serie

internal class CollectVolumeTitles(
    private val titles: MutableList<String>
) : (String) -> (Unit) {
    override operator fun invoke(p1: String) {
        titles.add(p1)
    }
}
