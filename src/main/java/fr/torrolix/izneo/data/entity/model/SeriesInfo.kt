/*
 * Holds one series' metadata, counts, contributors and subscription offers, and builds a relative
 * image path for it. The lateinit fields must be assigned before they are read.
 */
package fr.torrolix.izneo.data.entity.model

import fr.torrolix.izneo.domain.SubscriptionDescModel
import fr.torrolix.izneo.domain.TargetModelOld
import fr.torrolix.izneo.domain.entity.Author
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.Publisher

class SeriesInfo {
    lateinit var id: String
    lateinit var language: String
    lateinit var name: String
    var genre: Genre = Genre("-1", "")
    var rate: Float = 0f
    var rateAmount: Int = 0
    lateinit var synopsis: String
    lateinit var target: TargetModelOld
    /**
     * These totals start null and stay null unless set, so null and zero differ.
     */
    var totalAlbumsInSubscription: Int? = null
    var totalAlbumsNotInSubscription: Int? = null
    var totalPurchasable: Int? = null
    var totalOthers: Int? = null
    var totalVolumes: Int? = null
    var totalChapters: Int? = null
    var authors: List<Author> = emptyList()
    var publishers: List<Publisher> = emptyList()
    var continueReadingAlbum: Map<String, String> = emptyMap()
    var classicSubscriptions: List<SubscriptionDescModel> = emptyList()

    /**
     * Puts id and width into a relative path: id "42" and width 300 give
     * "images/serie/42-w300.jpg".
     */
    fun getImageForWidth(width: Int): String {
        return "images/serie/$id-w$width.jpg"
    }
}
