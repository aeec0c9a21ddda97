/*
 * Function object that hands each Throwable it gets straight to the wrapped onFailure handler,
 * adding nothing.
 */
package fr.torrolix.izneo.ui.serie

internal class AddReviewReportFailure(
    private val onFailure: (Throwable) -> (Unit)
) : (Throwable) -> (Unit) {
    override operator fun invoke(p1: Throwable) = onFailure(p1)
}
