/*
 * Holds one album's catalogue data, its nested DetailedAlbum and CanRead values, and the loading,
 * selection and button-visibility flags for showing it, all in a single immutable value.
 */
package fr.torrolix.izneo.domain.entity

/**
 * As a data class, equality and copy cover every property here, so changing one flag means calling
 * copy, and the result is unequal to the old instance.
 */
data class Album(
    val id: String,
    val title: String,
    val volume: String,
    val eanReference: String,
    val chapter: String,
    val banner: String,
    val serieId: String,
    val serie: String,
    val easycomics: Int,
    val rating: Int,
    val webtoon: Int,
    val shelf: String,
    val json: String,
    val synopsis: String,
    val detailedAlbum: DetailedAlbum,
    val canRead: CanRead,
    val albumPrice: String,
    val downloadText: String,
    val progress: Int,
    val isSelected: Boolean,
    val isPreview: Boolean,
    val isFree: Boolean,
    val hasPrice: Boolean,
    val hideDownloadButton: Boolean,
    val showDownloadProgress: Boolean,
    val showOpenButton: Boolean,
    val isLoading: Boolean,
    val albumPriceLoading: Boolean,
    val isWishlistLoading: Boolean
)
