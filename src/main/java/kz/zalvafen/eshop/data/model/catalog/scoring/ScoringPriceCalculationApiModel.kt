/*
 * Top level of a scoring price calculation response: Gson builds the item list, prepayment options
 * and totals from nested JSON, and any of them may be null.
 */
package kz.zalvafen.eshop.data.model.catalog.scoring

import com.google.gson.annotations.SerializedName

data class ScoringPriceCalculationApiModel(
    @SerializedName("items")
    val items: List<ScoringItemCalculationApiModel>?,
    @SerializedName("prepaymentOptions")
    val prepaymentOptions: ScoringPrepaymentOptionsApiModel?,
    @SerializedName("total")
    val total: ScoringPaymentTotalApiModel?
)
