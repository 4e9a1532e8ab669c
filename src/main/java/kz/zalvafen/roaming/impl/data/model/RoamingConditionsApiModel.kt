package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * API модель условий: текст кнопки и ссылка.
 */
data class RoamingConditionsApiModel(
    @SerializedName("button") val button: String?,
    @SerializedName("url") val url: String?
)
