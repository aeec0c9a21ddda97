/*
 * Function object that forwards every Throwable it receives, unchanged, to the wrapped onFailure
 * callback.
 */
package fr.torrolix.izneo.ui.serie

internal class AddReviewFailure(
    private val onFailure: (Throwable) -> (Unit)
) : (Throwable) -> (Unit) {
    override operator fun invoke(p1: Throwable) = onFailure(p1)
}
