/*
 * Installment terms nested in a price; Gson leaves any missing key null.
 */
package kz.zalvafen.eshop.data.model.catalog.product

import com.google.gson.annotations.SerializedName

data class InstallmentApiModel(
    @SerializedName("period") val period: Int?,
    @SerializedName("monthlyPayment") val monthlyPayment: Int?
)
