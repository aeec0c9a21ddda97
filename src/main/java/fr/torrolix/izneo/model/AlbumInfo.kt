/*
 * Holds one album's catalogue data, pricing, ratings and user flags as mutable properties with
 * defaults, serializable as a whole.
 */
package fr.torrolix.izneo.model

import java.io.Serializable

class AlbumInfo : Serializable {
    var id: String = ""
    var ean: String = ""
    var title: String = ""
    var synopsis: String = ""
    var serieId: String = ""
    var serieName: String = ""
    var language: String = ""
    var publicationDate: String = ""
    var authors: List<Author> = listOf()
    var publishers: List<Publisher> = listOf()
    var price: String = ""
    var currency: String = ""

    /**
     * Computed on each read rather than stored, so it follows synopsis; an album whose synopsis is
     * never set counts as a webtoon.
     */
    val isWebtoon: Boolean
        get() = synopsis == ""

    var url: String = ""
    var banner: Int? = null
    var volume: String? = null
    var chapter: String? = null
    var rate = 0
    var rateAmount = 0
    var reviewAmount = 0
    var inUserLibrary: Boolean = false
    var fullAvailable: Boolean = false
    var previewAvailable: Boolean = false
    var inUserWishlist: Boolean = false
    var inUserSubscription: Boolean = false
    var userRate = 0
    var inSubscription = false

    var googleProductId: String? = null
    var huaweiProductId: String? = null

    /**
     * Falls back to an empty string when googleProductId is null.
     */
    fun getInAppId() = googleProductId ?: ""
}
