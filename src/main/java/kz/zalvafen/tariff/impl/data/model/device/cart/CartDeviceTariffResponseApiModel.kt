/*
 * Gson model of a cart tariff response; all six fields are nullable, and userId is a String while
 * the other ids are Int.
 */
package kz.zalvafen.tariff.impl.data.model.device.cart

import com.google.gson.annotations.SerializedName

data class CartDeviceTariffResponseApiModel(
    @SerializedName("basketId") val basketId: Int?,
    @SerializedName("installmentPlan") val installmentPlan: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("tariffId") val tariffId: Int?,
    @SerializedName("userId") val userId: String?
)
