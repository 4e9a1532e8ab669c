/*
 * Geocoding response whose "items" list holds zero or more address candidates and may be null.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

class GeocodeApiModel(
    @SerializedName("items")
    val items: List<AddressGeocodeApiModel>?
)
