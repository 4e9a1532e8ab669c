/*
 * Describes one roaming service price entry; every field is nullable, so any key may be missing.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

data class RoamingServicePriceApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("description") val description: String?,
)
