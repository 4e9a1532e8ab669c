/*
 * Gson model of a digital card, with all properties nullable; JSON keys uid, mask and icon map to
 * renamed properties.
 */
package kz.zalvafen.finance.data.model.card

import com.google.gson.annotations.SerializedName

class DigitalCardApiModel(
    @SerializedName("uid")
    val cardId: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("mask")
    val cardMask: String?,
    @SerializedName("icon")
    val cardIconUrl: String?
)
