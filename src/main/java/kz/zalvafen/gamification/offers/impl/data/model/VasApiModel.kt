package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * A value-added service banner; each field stays null when its key is missing.
 */
internal data class VasApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
)
