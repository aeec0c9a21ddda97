/*
 * Mutable record of a series' identifiers, titles, amount and banner number.
 */
package fr.torrolix.izneo.domain.entity

data class Serie(
    var id: String,
    var title: String,
    var serieTitle: String,
    var reference: String,
    var amount: String,
    var banner: Int
) {
    /**
     * Defaults every string to empty and banner to -1.
     */
    constructor() : this("", "", "", "", "", -1)
}
