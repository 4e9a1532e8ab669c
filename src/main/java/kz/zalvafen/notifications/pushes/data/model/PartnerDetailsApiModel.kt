package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName

/**
 * The partner that sent a message: its code and the link to its icon.
 */
data class PartnerDetailsApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("icon")
    val icon: String?
)
