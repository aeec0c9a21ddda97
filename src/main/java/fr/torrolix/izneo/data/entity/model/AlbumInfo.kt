/*
 * Holds one album's details, pricing, ratings and user-specific flags, with non-null defaults for
 * most fields and nullable optional ones. It is Serializable so an instance can be written whole.
 */
package fr.torrolix.izneo.data.entity.model

import fr.torrolix.izneo.domain.entity.Author
import java.io.Serializable

class AlbumInfo : Serializable{
    var id: String = ""
    var ean: String = ""
    var title: String = ""
    var synopsis: String = ""
    var serieId: String = ""
    var serieName: String = ""
    var language: String = ""
    var publicationDate: String = ""
    var url: String = ""
    var authors: List<Author> = emptyList()
    var inSubscription: Boolean = false
    var fullAvailable: Boolean = false
    var previewAvailable: Boolean = false
    var rate: Int = 0
    var rateAmount: Int = 0
    var reviewAmount: Int = 0
    var userRate: Int = 0
    var price: String = ""
    var currency: String = ""
    var inUserLibrary: Boolean = false
    var inUserWishlist: Boolean = false
    var inUserSubscription: Boolean = false
    var banner: Int? = null
    var chapter: String? = null
    var volume: String? = null
    var googleProductId: String? = null
    var huaweiProductId: String? = null
    var authorParcelables: List<AuthorParcelable> = emptyList()
    var publisherParcelables: List<PublisherParcelable> = emptyList()
    /**
     * Treats any album whose synopsis is exactly empty as a webtoon, so the default value counts
     * too.
     */
    fun isWebtoon(): Boolean {
        return synopsis == ""
    }
    /**
     * Returns the Google product id, or an empty string when it is null; the Huawei id is not
     * consulted.
     */
    fun getInAppId() : String{
        if(googleProductId == null) return ""
        return googleProductId ?: ""
    }
}
