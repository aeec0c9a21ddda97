/*
 * Wraps the purchasable album count, which stays null when JSON omits it.
 */
package fr.torrolix.izneo.domain.entity

import com.google.gson.annotations.SerializedName

data class TotalAvailableAlbumsWrapper
    (
    @SerializedName("totalPurchasable")
    var totalPurchasable: Int? = null
) {
}
