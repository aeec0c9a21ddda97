/*
 * Holds one album's data as a Serializable object. Its helpers pick between duplicated serie
 * fields, build an image path and choose a display title from the chapter or volume number.
 */
package fr.torrolix.izneo.model

import android.content.Context

import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.download.DownloadState

import java.io.Serializable

class AlbumModel : Serializable {
    lateinit var id: String
    lateinit var title: String
    lateinit var ean: String
    var banner = 0
    var volume: Int? = null
    var chapter: Int? = null
    lateinit var price: String
    var googleProductId: String? = null
    var huaweiProductId: String? = null
    lateinit var synopsis: String
    lateinit var publicationDate: String
    /**
     * Both spellings may be filled. getCorrectId and getCorrectTitle prefer the camelCase field
     * and fall back to the underscored one when it is empty.
     */
    var serieId: String = ""
    var serie_id: String = ""
    var serieName: String = ""
    var serie_name: String = ""
    var rate = 0
    var rateAmount = 0
    var reviewAmount = 0
    var onlyRead = false
    var previewAvailable = false
    lateinit var url: String
    var inUserLibrary = false
    var inUserSubscription = false
    var inUserWishlist = false
    lateinit var currency: String
    var downloadState: DownloadState = DownloadState.FAILED
    var downloadProgress = 0

    /**
     * For id "42" and width 300 this yields the relative path images/album/42-w300.jpg.
     */
    fun getImageForWidth(width: Int) = "images/album/$id-w$width.jpg"

    /**
     * A chapter number takes priority over a volume number. A volume with a blank synopsis gets
     * the webtoon episode label, otherwise the volume label, and with neither number the plain
     * title is returned.
     */
    fun getSerieTitle(context: Context): String = when {
        chapter != null -> context.getString(R.string.serie_chapter_item) + " $chapter"
        volume != null -> if (synopsis.isBlank()) context.getString(R.string.detail_page_webtoon_serie_episode) + " $volume"
            else context.getString(R.string.serie_volume_item) + " $volume"
        else -> title
    }
    fun getCorrectTitle(): String {
        return if (serieName.isEmpty()) serie_name else serieName
    }

    fun getCorrectId(): String {
        return if (serieId.isEmpty()) serie_id else serieId
    }

    /**
     * An unparsable price gives null, so only prices such as "0" or "0.00" count as free.
     */
    fun isAlbumFree(): Boolean {
        return price.toFloatOrNull() == 0f
    }

    /**
     * Falls back to an empty string; huaweiProductId is never consulted here.
     */
    fun getInAppId(): String {
        return googleProductId ?: ""
    }
}
