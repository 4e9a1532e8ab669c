/*
 * Gson request body that carries just the chosen tariffId.
 */
package kz.zalvafen.tariff.impl.data.model.device.cart

import com.google.gson.annotations.SerializedName

data class AddToCartDeviceTariffRequestApiModel(
    @SerializedName("tariffId") val tariffId: Int?
)
