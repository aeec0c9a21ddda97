/*
 * Adapts a no-argument onSuccess callback to a (Unit) -> Unit function, ignoring the Unit
 * argument.
 */
package fr.torrolix.izneo.ui.serie

internal class RateAlbumSuccess(
    private val onSuccess: () -> (Unit)
) : (Unit) -> (Unit) {
    override operator fun invoke(p1: Unit) = onSuccess()
}
