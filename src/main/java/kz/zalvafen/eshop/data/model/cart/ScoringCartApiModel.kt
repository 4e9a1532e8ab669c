/*
 * Gson shape tying a basket to a product, purchase type and tariff, with all six fields nullable.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class ScoringCartApiModel(
    @SerializedName("basketId")
    val basketId: Int?,
    @SerializedName("productGuid")
    val productGuid: String?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("purchaseType")
    val purchaseType: String?,
    @SerializedName("tariffId")
    val tariffId: Int?,
    @SerializedName("tariffName")
    val tariffName: String?
)
