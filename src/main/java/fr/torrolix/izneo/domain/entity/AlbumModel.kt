/*
 * Holds one album's catalogue, purchase, reading and download data as mutable fields, and exposes
 * it as a library entry through the LibraryModelMarker methods. Series name and id can arrive
 * under either of two spellings. The derived title and id properties prefer the camel-case field
 * and fall back to the underscore one when it is empty.
 */
package fr.torrolix.izneo.domain.entity

import fr.torrolix.izneo.domain.download.DownloadState

import java.io.Serializable

class AlbumModel() : LibraryModelMarker, Serializable {

    var id: String? = null
    var ean: String? = null
    var json: String? = null
    var banner = 0
    var title: String? = null
    var synopsis: String? = null
    var serieId = ""
    var serieName = ""
    var serie_id = ""
    var serie_name = ""
    var url: String? = null

    var inUserLibrary = false
    var chapter: Int? = null
    var volume: Int? = null
    var price: String? = null
    var rate = 0
    var rateAmount = 0
    var reviewAmount = 0
    var totalPages: Int? = null
    var lastPageSeen: Int? = null
    var googleProductId: String? = null
    var huaweiProductId: String? = null
    var downloadProgress = 0
    var downloadState = DownloadState.FAILED
    var currency: String? = null
    var publicationDate: String? = null

    //Give me pictures in width.
    fun getImageForWidth(width: Int): String {
        // For id "42" and width 300 this yields images/album/42-w300.jpg; a null id is inserted as
        // the text null.
        return "images/album/$id-w$width.jpg"
    }

    val correctTitle: String
        get() = if (serieName.isEmpty()) serie_name else serieName

    val correctId: String
        get() = if (serieId.isEmpty()) serie_id else serieId

    var previewAvailable = false
    var inUserSubscription = false
    var inUserWishlist = false
    var onlyRead = false
    var totalAlbumsInSeries = 0
    var collectionIds: ArrayList<String> = arrayListOf()

    /**
     *  true when the price parses to zero
     */
    fun isAlbumFree(): Boolean {
        // A null or unparsable price gives null, which is not equal to 0f, so the album counts as
        // not free.
        return price?.toFloatOrNull() == 0f
    }

    override fun obtainId(): String? {
        return id
    }

    override fun obtainBanner(): String {
        return banner.toString()
    }

    override fun obtainCoverEan(): String? {
        return null
    }

    override fun toString(): String {
        return "id: $id title $title serieName $serieName serie_name serieId $serieId downloadState $downloadState json ${json?.length}"
    }

}
