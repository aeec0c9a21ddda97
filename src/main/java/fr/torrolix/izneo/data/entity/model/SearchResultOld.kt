/*
 * Holds a search result count with the list of matching series.
 */
package fr.torrolix.izneo.data.entity.model

class SearchResultOld{
    var count: Int = 0
    var series: List<SeriesInfo> = emptyList()
}
