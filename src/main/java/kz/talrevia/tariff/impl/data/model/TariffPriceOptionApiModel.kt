/*
 * Gson maps a price option's "type" and "iconUrl" keys here, and both may be null.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffPriceOptionApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("iconUrl") val iconUrl: String?
)
