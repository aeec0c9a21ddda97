/*
 * Adapts a no-argument onSuccess callback to a (Unit) -> Unit function, ignoring the Unit
 * argument.
 */
package fr.torrolix.izneo.ui.serie

internal class AddReviewReportSuccess(
    private val onSuccess: () -> (Unit)
) : (Unit) -> (Unit) {
    override operator fun invoke(p1: Unit) = onSuccess()
}
