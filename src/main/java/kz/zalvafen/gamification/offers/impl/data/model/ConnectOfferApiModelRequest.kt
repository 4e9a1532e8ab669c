/*
 * Request body for connecting an offer: offerId is required, while the token and timestamp default
 * to null.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class ConnectOfferApiModelRequest(
    @SerializedName("offerId")
    val offerId: Int,
    @SerializedName("offerToken")
    val offerToken: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
