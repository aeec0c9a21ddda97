/*
 * Gson model holding the optional count of purchasable albums.
 */
package fr.torrolix.izneo.data.entity.model

import com.google.gson.annotations.SerializedName

data class TotalAvailableAlbumsWrapper(
    @SerializedName("totalPurchasable")
    var totalPurchasable: Int? = null
)
