/*
 * Holds a tip parsed by Gson, nested in SignStatusApiModel.BottomSheet; every field is a nullable
 * string.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName

class TipApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("code") val code: String?,
)
