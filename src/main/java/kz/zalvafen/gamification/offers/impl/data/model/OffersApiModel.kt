package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * One block of offers (all or personal): its title, the offers and the offer shown when there are none.
 */
internal data class OffersApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("offers")
    val offers: List<OfferApiModel?>?,
    @SerializedName("defaultOffer")
    val defaultOffer: DefaultOfferApiModel?,
)
