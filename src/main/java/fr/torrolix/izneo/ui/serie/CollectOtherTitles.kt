/*
 * Appends each string it receives to the shared titles list, keeping call order.
 */
package fr.torrolix.izneo.ui.serie

internal class CollectOtherTitles(
    private val titles: MutableList<String>
) : (String) -> (Unit) {
    override operator fun invoke(p1: String) {
        titles.add(p1)
    }
}
