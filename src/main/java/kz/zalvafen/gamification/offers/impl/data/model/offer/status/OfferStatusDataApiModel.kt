package kz.zalvafen.gamification.offers.impl.data.model.offer.status

import com.google.gson.annotations.SerializedName

/**
 * The status screen shown after an offer is connected: its image, texts and buttons.
 */
internal data class OfferStatusDataApiModel(
    @SerializedName("buttons")
    val buttons: List<OfferStatusButtonDataApiModel>?,
    @SerializedName("imageLink")
    val imageLink: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
)
