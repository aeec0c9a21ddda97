/*
 * Models a Gson-parsed shelf: sublists, two version strings and an amount.
 */
package fr.torrolix.izneo.domain.entity

import com.google.gson.annotations.SerializedName
import fr.torrolix.izneo.data.response.ErrorResponseParcelable

/**
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class Shelf
    (
    val shelvesSublist: List<ShelfSublist> = ArrayList(),

    @SerializedName("min_version")
    var minVersion: String = "",

    @SerializedName("current_version")
    var currentVersion: String = "",

    var amount: Int = 0

): ErrorResponseParcelable()
