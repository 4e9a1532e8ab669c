/*
 * Gson-read price block of icon, price and description strings, any of which may be null.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class PriceApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("description") val description: String?,
)
