/*
 * Holds one entry of the histories list, read by Gson from the keys named in each annotation.
 */
package kz.zalvafen.gamification.offers.impl.data.model.offer.history

import com.google.gson.annotations.SerializedName

/**
 * offerId is a nullable Int, so a missing id reads as null rather than zero.
 */
internal data class OffersHistoryBlockApiModel(
    @SerializedName("offerId")
    val offerId: Int?,

    @SerializedName("partnerIcon")
    val partnerIcon: String?,

    @SerializedName("shortTitle")
    val shortTitle: String?,

    @SerializedName("type")
    val type: String?
)
