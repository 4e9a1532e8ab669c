/*
 * Same JSON shape as the internal PaymentsInitApiModel, but public and in the scoring package.
 */
package kz.zalvafen.payment.impl.data.model.scoring

import com.google.gson.annotations.SerializedName

data class PaymentsInitApiModel(
    @SerializedName("bankLink") val bankLink: String?,
    @SerializedName("expiresIn") val expiresIn: String?,
    @SerializedName("paymentType") val paymentType: String?,
)
