package kz.talrevia.settings.impl.data.model.imei

import com.google.gson.annotations.SerializedName

/**
 * The IMEI registration info: a text and the link to read more.
 */
data class IMEIInfoApiModel(
    @SerializedName("info") val info: String,
    @SerializedName("link") val link: String,
)
