/*
 * Holds one geocoded address result as Gson reads it from JSON, with each field bound to its JSON
 * key by @SerializedName and typed nullable so that missing keys come through as null.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * As a plain class rather than a data class, it gets no generated equals, hashCode or copy, so two
 * results compare only by reference.
 */
class AddressGeocodeApiModel(
    @SerializedName("name")
    val name: String?,

    @SerializedName("street")
    val street: String?,

    @SerializedName("house")
    val house: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("uri")
    val uri: String?,

    @SerializedName("location")
    val location: CoordinateApiModel?
)
