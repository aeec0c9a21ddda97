/*
 * Wraps a no-argument completion lambda as a named function object that just calls it.
 */
package fr.torrolix.izneo.ui.my_albums.collection

class InitDoneCallback(
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
