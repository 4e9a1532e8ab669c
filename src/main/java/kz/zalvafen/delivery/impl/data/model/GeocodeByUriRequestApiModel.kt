package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Request body sent as {"uri": ...}: the map URI of an address picked earlier.
 */
data class GeocodeByUriRequestApiModel(
    @SerializedName("uri")
    val uri: String
)
