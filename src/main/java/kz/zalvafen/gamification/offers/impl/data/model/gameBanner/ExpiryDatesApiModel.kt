/*
 * Keeps startDate and endDate as raw nullable strings, and Gson does no date parsing here.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

internal data class ExpiryDatesApiModel(
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
)
