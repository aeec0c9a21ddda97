/*
 * Pairs a list of SerieInfoNew search results with a count value.
 */
package fr.torrolix.izneo.domain.entity

data class SearchResult(var series: List<SerieInfoNew>, var count: Int)
