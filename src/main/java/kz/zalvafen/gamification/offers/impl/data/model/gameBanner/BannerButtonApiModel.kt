package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

data class BannerButtonApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("action") val action: String?,
)
