/*
 * Describes one push content item as Gson maps it from JSON, with every field nullable so that a
 * missing key yields null instead of an error.
 */
package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.notifications.pushes.data.model.messages.offer.MessageOfferApiModel
import kz.zalvafen.notifications.pushes.data.model.messages.offer.MessageOfferDetailsApiModel

/**
 * Some property names differ from their JSON keys: "reactionable" fills isReactionable and
 * "bottomInfo" fills messageOffer, so renaming a JSON key means editing the annotation, not the
 * property. Timestamps and status stay raw strings, and pushType is read as a number; nested
 * objects are parsed into their own API models.
 */
data class ContentApiModel(
    @SerializedName("pushId")
    val pushId: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("partnerDetails")
    val partnerDetails: PartnerDetailsApiModel?,
    @SerializedName("pushChat")
    val pushChat: Boolean?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("textDetails")
    val textDetails: TextDetailsApiModel?,
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("reactionable")
    val isReactionable: Boolean?,
    @SerializedName("reaction")
    val reaction: String?,
    @SerializedName("bottomInfo")
    val messageOffer: MessageOfferApiModel?,
    @SerializedName("serviceId")
    val serviceId: String?,
    @SerializedName("offerDetails")
    val offerDetails: MessageOfferDetailsApiModel?,
    @SerializedName("pushType")
    val pushType: Int?,
)
