package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * A status line of the offer details; each field stays null when its key is missing.
 */
internal data class StatusApiModel(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
)
