/*
 * Describes a subscription offer; each lateinit String field throws if read unset.
 */
package fr.torrolix.izneo.model

class SubscriptionDescModel {
    lateinit var price: String
    lateinit var currency: String
    lateinit var name: String
    lateinit var nbDays: String
    lateinit var nbFreeDays: String
    lateinit var id: String
    lateinit var priceHtml: String
}
