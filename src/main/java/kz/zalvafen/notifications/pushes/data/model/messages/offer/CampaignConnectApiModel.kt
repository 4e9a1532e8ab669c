/*
 * Gson maps the campaign connect response, whose optional nested snackbar carries a message text.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName

data class CampaignConnectApiModel(
    @SerializedName("snackbar")
    val snackbar: Snackbar?
) {
    data class Snackbar(
        @SerializedName("message")
        val message: String?
    )
}
