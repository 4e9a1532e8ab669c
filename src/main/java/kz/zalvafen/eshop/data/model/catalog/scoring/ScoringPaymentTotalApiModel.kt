/*
 * Carries the payment totals of a scoring calculation, with each nullable field mapped to the JSON
 * key named in its annotation.
 */
package kz.zalvafen.eshop.data.model.catalog.scoring

import com.google.gson.annotations.SerializedName

data class ScoringPaymentTotalApiModel(
    @SerializedName("monthlyPayment")
    val monthlyPayment: Int?,
    @SerializedName("period")
    val period: Int?,
    @SerializedName("totalContractPrice")
    val totalContractPrice: Int?
)
