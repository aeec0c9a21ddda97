/*
 * Mutable record grouping a titled selection's albums and series with display, shelf and item
 * identifiers.
 */
package fr.torrolix.izneo.domain.entity

data class Selection(
    var title: String,
    var reference: String,
    val albums: MutableList<Album>,
    var series: MutableList<Serie>,
    val data: MutableList<Serie>,
    var display: String,
    var shelf: String,
    var itemId: String
) {
    /**
     * Gives every string field an empty value and each list a new, empty mutable list.
     */
    constructor() : this("", "", mutableListOf(), mutableListOf(), mutableListOf(), "", "", "")
}
