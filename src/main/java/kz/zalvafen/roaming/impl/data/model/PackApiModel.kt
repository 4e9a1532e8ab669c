/*
 * Gson maps a titled group of packs, where each item has an id, a title, a button text and a list
 * of resources.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

data class PackApiModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<PackItemApiModel>
) {
    /**
     * Holds one element of items, and its resources keep the order of the JSON array.
     */
    data class PackItemApiModel(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("buttonText")
        val buttonText: String,
        @SerializedName("resources")
        val resources: List<RoamingServiceResourcesApiModel>,
    )
}
