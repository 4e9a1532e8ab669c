/*
 * Gson-read button label and URL for show conditions, both nullable.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ShowConditionsApiModel(
    @SerializedName("button") val button: String?,
    @SerializedName("url") val url: String?,
)
