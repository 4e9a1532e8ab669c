/*
 * Carries a button's text and action strings, both nullable, as parsed by Gson.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

internal data class BannerButtonApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("action") val action: String?,
)
