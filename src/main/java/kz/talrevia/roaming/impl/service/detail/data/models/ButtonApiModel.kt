/*
 * Gson-read button with JSON keys action and text, each possibly null.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ButtonApiModel(
    @SerializedName("action") val action: String?,
    @SerializedName("text") val text: String?,
)
