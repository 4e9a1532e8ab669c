/*
 * Gson model with a banner URL, title and subtitle for a default offer; each may be null.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class DefaultOfferApiModel(
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?
)
