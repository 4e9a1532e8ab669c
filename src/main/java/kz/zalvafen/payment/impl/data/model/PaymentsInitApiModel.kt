/*
 * Internal Gson mapping of a JSON object with bank link, expiry and payment type strings, any of
 * which may be null.
 */
package kz.zalvafen.payment.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class PaymentsInitApiModel(
    @SerializedName("bankLink") val bankLink: String?,
    @SerializedName("expiresIn") val expiresIn: String?,
    @SerializedName("paymentType") val paymentType: String?,
)
