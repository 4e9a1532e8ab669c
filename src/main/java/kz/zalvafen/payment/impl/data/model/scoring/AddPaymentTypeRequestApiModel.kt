/*
 * Gson request body selecting a payment type by id; isTokenNeeded defaults to true when callers
 * omit it.
 */
package kz.zalvafen.payment.impl.data.model.scoring

import com.google.gson.annotations.SerializedName

data class AddPaymentTypeRequestApiModel(
    @SerializedName("isTokenNeeded") val isTokenNeeded: Boolean = true,
    @SerializedName("paymentTypeId") val paymentTypeId: Int,
)
