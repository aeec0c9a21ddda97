/*
 * Holds the data of one series as mutable properties: text fields declared lateinit must be
 * assigned before they are read, counts that may be absent are nullable, and genre, lists and maps
 * start with defaults. Image paths are derived from the id.
 */
package fr.torrolix.izneo.data.entity.model

import fr.torrolix.izneo.domain.SubscriptionDescModel
import fr.torrolix.izneo.domain.TargetModelOld
import fr.torrolix.izneo.domain.entity.Author
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.Publisher

class SerieInfo {
    lateinit var id: String
    lateinit var name: String
    lateinit var synopsis: String
    var rate: Float = 0.0F
    var rateAmount: Int = 0
    lateinit var language: String
    lateinit var target: TargetModelOld
    var totalChapters: Int? = null
    var totalOthers: Int? = null
    var totalAlbumsInSubscription: Int? = null
    var totalAlbumsNotInSubscription: Int? = null
    var totalVolumes: Int? = null
    var genre: Genre = Genre("-1", "")
    var authors: List<Author> = listOf()
    var publishers: List<Publisher> = listOf()
    var continueReadingAlbum: Map<String, String> = mapOf()
    var classicSubscriptions = listOf<SubscriptionDescModel>()
    /**
     * For id "42" and width 300 this gives "images/serie/42-w300.jpg"; id must already be set or
     * reading it throws.
     */
    fun getImageForWidth(width: Int): String = "images/serie/${id}-w${width}.jpg";
}
