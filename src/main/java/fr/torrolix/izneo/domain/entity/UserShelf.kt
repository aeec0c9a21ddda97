/*
 * A user shelf; SerializedName keeps the JSON keys fixed if properties are renamed.
 */
package fr.torrolix.izneo.domain.entity

import com.google.gson.annotations.SerializedName

data class UserShelf(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String
)
