package kz.zalvafen.gamification.offers.impl.data.model.offer.status

import com.google.gson.annotations.SerializedName

/**
 * A button of the offer status screen: its text, the action it runs and its style.
 */
internal data class OfferStatusButtonDataApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("style")
    val style: String?,
)
