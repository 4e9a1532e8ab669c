package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The offer's price before and after the discount, as display texts.
 */
internal data class PriceApiModel(
    @SerializedName("newPrice")
    val newPrice: String?,
    @SerializedName("oldPrice")
    val oldPrice: String?,
)
