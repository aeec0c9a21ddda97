package fr.torrolix.izneo.domain.entity

/**
 * Item library's series
 * @param totalSeries Number of series in library
 * @param series Current series items
 */
data class LibraryModelSeries(
    var totalSeries: Int = 0,
    var series: List<SeriesModel> = emptyList()
) : LibraryModel {
    /**
     * Returns only the loaded series; totalSeries counts the whole library.
     */
    override fun getData() = series
}
