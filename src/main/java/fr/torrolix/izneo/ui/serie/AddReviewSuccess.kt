/*
 * Adapts a no-argument onSuccess callback to a (Unit) -> Unit function, ignoring the Unit argument
 * it is given.
 */
package fr.torrolix.izneo.ui.serie

internal class AddReviewSuccess(
    private val onSuccess: () -> (Unit)
) : (Unit) -> (Unit) {
    override operator fun invoke(p1: Unit) = onSuccess()
}
