/*
 * Holds a search result count with the matching series, empty by default.
 */
package fr.torrolix.izneo.model

class SearchResult {
    var count: Int = 0
    var series: List<SerieInfo> = listOf()
}
