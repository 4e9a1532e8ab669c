/*
 * Top-level banner option that Gson parses from JSON, nesting DetailsApiModel,
 * TargetOptionsApiModel and BannerButtonApiModel beside a nullable mainPrize flag.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

internal data class OptionBannerApiModel(
    @SerializedName("mainPrize") val mainPrize: Boolean?,
    @SerializedName("details") val details: DetailsApiModel?,
    @SerializedName("targetOptions") val targetOptions: TargetOptionsApiModel?,
    @SerializedName("button") val button: BannerButtonApiModel?,
)
