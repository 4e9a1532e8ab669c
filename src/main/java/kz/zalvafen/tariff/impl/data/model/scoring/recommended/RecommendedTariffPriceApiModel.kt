/*
 * Holds one price entry of a recommended tariff: an old and a new integer price under a type and a
 * title.
 */
package kz.zalvafen.tariff.impl.data.model.scoring.recommended

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so two entries with the same values are still not equal under equals.
 */
class RecommendedTariffPriceApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("oldPrice") val oldPrice: Int?,
    @SerializedName("newPrice") val newPrice: Int?
)
