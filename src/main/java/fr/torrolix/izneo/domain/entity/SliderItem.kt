/*
 * One slider entry; Gson maps the JSON key linked_url to linkedUrl.
 */
package fr.torrolix.izneo.domain.entity

import com.google.gson.annotations.SerializedName

data class SliderItem(
    val id: String,

    @SerializedName("linked_url")
    val linkedUrl: String,

    val title: String,

    val subtitle: String
) {}
