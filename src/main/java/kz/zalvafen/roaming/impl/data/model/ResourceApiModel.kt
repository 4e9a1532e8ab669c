/*
 * Gson maps a titled list of resource rows, each pairing a title with a value.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

data class ResourceApiModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<ResourceItemApiModel>
) {
    /**
     * The value stays a plain string, so numbers in it are not parsed.
     */
    data class ResourceItemApiModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("value")
        val value: String,
    )
}
