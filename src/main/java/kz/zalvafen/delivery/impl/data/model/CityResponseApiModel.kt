/*
 * Wraps the city list under "items", and the list itself may be null.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

data class CityResponseApiModel(
    @SerializedName("items")
    val items: List<CityApiModel>?
)
