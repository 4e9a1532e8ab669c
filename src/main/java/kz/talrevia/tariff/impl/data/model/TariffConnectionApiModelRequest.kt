/*
 * Tariff connection request body: tariffId is required and the other fields default to null, which
 * Gson leaves out of the JSON by default.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffConnectionApiModelRequest(
    @SerializedName("tariffId") val tariffId: String,
    @SerializedName("subscriberId") val subscriberId: String? = null,
    @SerializedName("changeNow") val changeNow: Boolean? = null,
    @SerializedName("options") val options: List<String>? = null,
)
