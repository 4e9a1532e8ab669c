/*
 * Carries a nullable code and title string pair parsed by Gson from one JSON object.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName

data class InputDescriptionApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?
)
