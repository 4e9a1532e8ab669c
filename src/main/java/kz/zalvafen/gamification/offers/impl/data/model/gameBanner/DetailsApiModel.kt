/*
 * Groups the banner details that Gson parses from JSON, nesting an AttemptsApiModel and an
 * ExpiryDatesApiModel beside text, flag and timer fields.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null.
 */
internal data class DetailsApiModel(
    @SerializedName("firstTime") val firstTime: Boolean?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("timerPrize") val timerPrize: Int?,
    @SerializedName("attempts") val attempts: AttemptsApiModel?,
    @SerializedName("expiryDates") val expiryDates: ExpiryDatesApiModel?,
)
