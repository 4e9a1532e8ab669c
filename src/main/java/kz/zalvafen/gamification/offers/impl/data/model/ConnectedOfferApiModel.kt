/*
 * Response envelope for connecting an offer, holding a code, a status payload and a message; code
 * defaults to null only when constructed from Kotlin.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.gamification.offers.impl.data.model.offer.status.OfferStatusDataApiModel

internal data class ConnectedOfferApiModel(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val data: OfferStatusDataApiModel?,
    @SerializedName("message")
    val message: String?
)
