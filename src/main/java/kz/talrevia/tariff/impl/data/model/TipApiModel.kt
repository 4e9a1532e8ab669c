package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * A tip shown in a confirmation sheet. Fields are nullable, and type and code stay raw strings.
 */
data class TipApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("code") val code: String?,
)
