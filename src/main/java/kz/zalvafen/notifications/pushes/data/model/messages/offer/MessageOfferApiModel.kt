/*
 * Holds an offer message as Gson parses it from JSON, each property read from its annotated key.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * All fields are nullable, so a missing key or list comes through as null.
 */
data class MessageOfferApiModel(
    @SerializedName("blocks")
    val blocks: List<MessageOfferBlockApiModel>?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
)
