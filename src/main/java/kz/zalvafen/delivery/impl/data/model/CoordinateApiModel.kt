/*
 * Geographic point whose latitude and longitude are kept as strings, so callers must parse them to
 * do any numeric work.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

data class CoordinateApiModel(
    @SerializedName("latitude")
    val latitude: String?,

    @SerializedName("longitude")
    val longitude: String?
)
