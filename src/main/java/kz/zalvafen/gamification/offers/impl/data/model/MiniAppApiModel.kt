/*
 * Carries a mini app entry parsed by Gson from JSON: icon URL, title, subtitle and a link string.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class MiniAppApiModel(
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("link")
    val link: String?
)
