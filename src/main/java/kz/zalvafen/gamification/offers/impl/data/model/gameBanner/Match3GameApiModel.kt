/*
 * Gson fills four nullable strings from a JSON object, and state is kept as a raw string rather
 * than an enum.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

internal data class Match3GameApiModel(
    @SerializedName("webViewUrl") val webViewUrl: String?,
    @SerializedName("buttonTitle") val buttonTitle: String?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("state") val state: String?,
)
