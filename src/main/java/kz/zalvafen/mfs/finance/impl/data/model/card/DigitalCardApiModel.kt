/*
 * Holds one card as Gson reads it from JSON, with every field nullable and the balance kept as
 * text rather than a number.
 */
package kz.zalvafen.mfs.finance.impl.data.model.card

import com.google.gson.annotations.SerializedName

class DigitalCardApiModel(
    @SerializedName("uid")
    val cardId: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("mask")
    val cardMask: String?,
    @SerializedName("icon")
    val cardIconUrl: String?,
    @SerializedName("status")
    val status: String?,
)
