/*
 * Lists snackbar choices, each with a French label, an optional API parameter and a primary flag
 * that defaults to true.
 */
package fr.torrolix.izneo.domain.entity.enums

enum class SnackbarOptions(val text: String, val apiParam: String? = null, val isPrimary: Boolean = true) {
    Details("Voir les détails"),
    DetailsSeries("Voir la page Série"),
    LastReadings("Dernières lectures", "last-open"),
    LatestAdditions("Derniers ajouts", "order-date"),
    OrderAZ("Ordre alphabétique A-Z", "a-z"),
    OrderZA("Ordre alphabétique Z-A", "z-a"),
    DetailsLibrary("Voir la page Série"),
    /**
     * Only this entry is marked non-primary.
     */
    RemoveFromLibrary("Retirer de la Bibliothèque", null, false)
}
