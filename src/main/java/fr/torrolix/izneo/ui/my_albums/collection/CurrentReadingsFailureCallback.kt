/*
 * Forwards each Throwable from loading current readings unchanged to the wrapped failure lambda.
 */
package fr.torrolix.izneo.ui.my_albums.collection

class CurrentReadingsFailureCallback(
    private val onFailure: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onFailure(it)
    }
}
