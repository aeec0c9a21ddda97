/*
 * Gson fills this from the JSON key totalPurchasable; null when the key is absent.
 */
package fr.torrolix.izneo.model

import com.google.gson.annotations.SerializedName

data class TotalAvailableAlbumsWrapper(

	@field:SerializedName("totalPurchasable")
	var totalPurchasable: Int? = null
)
