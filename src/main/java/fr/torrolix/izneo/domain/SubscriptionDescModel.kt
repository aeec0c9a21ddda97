/*
 * Holds one subscription offer's description as strings, and reading any field before it is
 * assigned throws, since each is lateinit.
 */
package fr.torrolix.izneo.domain

class SubscriptionDescModel {
    lateinit var id: String
    lateinit var name: String
    lateinit var nbFreeDays: String
    lateinit var nbDays: String
    lateinit var priceHtml: String
    lateinit var price: String
    lateinit var currency: String
}
