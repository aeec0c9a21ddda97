/*
 * Describes a series with catalogue, rating, album-count and subscription data; the lateinit
 * fields throw if read before assignment.
 */
package fr.torrolix.izneo.model

class SerieInfo {
    lateinit var id: String
    lateinit var name: String
    lateinit var genre: Genre
    lateinit var language: String
    lateinit var authors: List<Author>
    lateinit var publishers: List<Publisher>
    lateinit var target: TargetModel
    lateinit var synopsis: String
    var rate = 0f
    var rateAmount = 0
    var totalAlbumsInSubscription: Int? = null
    var totalAlbumsNotInSubscription: Int? = null
    var totalVolumes: Int? = null
    var totalChapters: Int? = null
    var totalOthers: Int? = null
    var continueReadingAlbum: Map<String, String> = mapOf()
    var classicSubscriptions: List<SubscriptionDescModel> = listOf()

    /**
     * Builds a relative path from id and width, e.g. id "42" and width 300 give
     * "images/serie/42-w300.jpg".
     */
    fun getImageForWidth(width: Int): String {
        return "images/serie/$id-w$width.jpg"
    }
}
