/*
 * Holds one device tariff as Gson reads it from JSON, with its resources and price options nested
 * as lists.
 */
package kz.zalvafen.tariff.impl.data.model.device

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so instances compare by identity; absent JSON keys are left null.
 */
class DeviceTariffDetailsApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("totalPrice") val totalPrice: Int?,
    @SerializedName("installmentPrice") val installmentPrice: Int?,
    @SerializedName("period") val period: Int?,
    @SerializedName("resources") val resources: List<ResourceDetailsApiModel>?,
    @SerializedName("prices") val prices: List<TariffPriceApiModel>?
)
