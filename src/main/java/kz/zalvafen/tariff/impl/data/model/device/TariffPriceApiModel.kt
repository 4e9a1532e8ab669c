/*
 * Gson model for one entry of DeviceTariffDetailsApiModel.prices, carrying an old and a new price
 * side by side.
 */
package kz.zalvafen.tariff.impl.data.model.device

import com.google.gson.annotations.SerializedName

class TariffPriceApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("oldPrice") val oldPrice: Int?,
    @SerializedName("newPrice") val newPrice: Int?
)
