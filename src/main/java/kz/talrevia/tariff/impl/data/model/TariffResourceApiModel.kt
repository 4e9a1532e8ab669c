/*
 * Gson maps one resource entry from JSON into these nullable fields. Only remainPercent is
 * numeric, read as an Int, while remaining, remainResource and value stay strings.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffResourceApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("remaining") val remaining: String?,
    @SerializedName("resourceName") val resourceName: String?,
    @SerializedName("remainPercent") val remainPercent: Int?,
    @SerializedName("remainResource") val remainResource: String?,
    @SerializedName("iconInfinity") val iconInfinity: String?,
    @SerializedName("value") val value: String?
)
