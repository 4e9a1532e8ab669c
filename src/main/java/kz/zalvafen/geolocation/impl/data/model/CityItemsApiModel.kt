/*
 * Wraps the JSON items array; both the list and its entries may be null.
 */
package kz.zalvafen.geolocation.impl.data.model

import com.google.gson.annotations.SerializedName

data class CityItemsApiModel(
    @SerializedName("items") val items: MutableList<CityApiModel?>?,
)
