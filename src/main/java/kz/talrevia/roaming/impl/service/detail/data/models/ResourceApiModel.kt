/*
 * Gson-read resource entry pairing an icon string with text, both nullable.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ResourceApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("text") val text: String?,
)
