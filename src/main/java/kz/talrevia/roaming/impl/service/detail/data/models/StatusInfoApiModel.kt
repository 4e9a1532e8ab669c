/*
 * Gson-read status string paired with its text, both possibly null.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class StatusInfoApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("status") val status: String?,
)
