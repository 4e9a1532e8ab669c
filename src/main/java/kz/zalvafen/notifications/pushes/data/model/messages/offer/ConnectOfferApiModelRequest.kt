/*
 * Request body for connecting an offer; only offerId is required, while token and timestamp
 * default to null.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName

data class ConnectOfferApiModelRequest (
    @SerializedName("offerId")
    val offerId: Int,
    @SerializedName("offerToken")
    val offerToken: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
)
