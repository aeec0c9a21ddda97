/*
 * Holds one series' details as an immutable value: descriptive text, classification, credits, a
 * rating with its count, and album totals split by kind and by subscription coverage.
 */
package fr.torrolix.izneo.domain.entity

import fr.torrolix.izneo.domain.SubscriptionDescModel
import fr.torrolix.izneo.domain.TargetModelOld

/**
 * Only the last two properties have defaults, both empty collections, so construction can omit
 * them while every other value must be given.
 */
data class SerieInfoNew(
    val id: String,
    val name: String,
    val synopsis: String,
    val language: String,
    val genre: Genre,
    val target: TargetModelOld,
    val authors: List<Author>,
    val publishers: List<Publisher>,
    val rate: Float,
    val rateAmount: Int,
    val totalChapters: Int,
    val totalVolumes: Int,
    val totalOthers: Int,
    val totalAlbumsInSubscription: Int,
    val totalAlbumsNotInSubscription: Int,
    val continueReadingAlbum: Map<String, String> = emptyMap(),
    val classicSubscriptions: List<SubscriptionDescModel> = emptyList()
)
