/*
 * Gson parses the offers history response into this model: a list of history blocks under
 * histories, plus one defaultHistory object.
 */
package kz.zalvafen.gamification.offers.impl.data.model.offer.history

import com.google.gson.annotations.SerializedName

internal data class GetOffersHistoryApiModel(
    @SerializedName("histories")
    val histories: List<OffersHistoryBlockApiModel>?,

    @SerializedName("defaultHistory")
    val defaultHistory: EmptyOffersHistoryApiModel?
)
