/*
 * Holds one recommended tariff as Gson reads it: identity and display strings, integer prices and
 * period, and nested lists of resources and prices. Every property is nullable, so a key missing
 * from the JSON leaves its property null, and readers must handle that.
 */
package kz.zalvafen.tariff.impl.data.model.scoring.recommended

import com.google.gson.annotations.SerializedName

data class RecommendedTariffDetailsApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("totalPrice") val totalPrice: Int?,
    @SerializedName("installmentPrice") val installmentPrice: Int?,
    @SerializedName("period") val period: Int?,
    @SerializedName("resources") val resources: List<RecommendedTariffResourceApiModel>?,
    @SerializedName("prices") val prices: List<RecommendedTariffPriceApiModel>?
)
