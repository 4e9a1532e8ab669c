/*
 * Holds two nullable integers, fill and total, that Gson reads from JSON.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

internal data class CountsApiModel(
    @SerializedName("fill") val fill: Int?,
    @SerializedName("total") val total: Int?,
)
