/*
 * Parameters for a price calculation request: the product and tariff ids are non-null Ints, while
 * the prepayment amount may be null.
 */
package kz.zalvafen.eshop.data.model.catalog.scoring

import com.google.gson.annotations.SerializedName

data class ScoringPriceCalculationRequestApiModel(
    @SerializedName("prepaymentAmount")
    val prepaymentAmount: Int?,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("tariffId")
    val tariffId: Int
)
