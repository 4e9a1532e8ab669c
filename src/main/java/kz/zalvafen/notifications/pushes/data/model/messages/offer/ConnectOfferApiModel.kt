/*
 * Gson maps the offer connect response, holding an optional message.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName

data class ConnectOfferApiModel (
    @SerializedName("message")
    val message: String?,
)
