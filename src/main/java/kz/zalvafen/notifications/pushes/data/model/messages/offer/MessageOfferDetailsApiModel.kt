/*
 * Offer id, token and timestamp read from JSON; the timestamp stays an unparsed string, and any
 * field may be null.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName

data class MessageOfferDetailsApiModel(
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("offerToken")
    val offerToken: String?,
    @SerializedName("timestamp")
    val timestamp: String?
)
