/*
 * Models payment details as Gson reads them: a service identified by code and title, and a list of
 * fields, each pairing a code with a string value, all of them nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

data class PaymentDetailsApiModel(
    @SerializedName("service")
    val service: PaymentServiceApiModel?,
    @SerializedName("fields")
    val fields: List<PaymentFieldApiModel>?
) {

    data class PaymentServiceApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?
    )

    data class PaymentFieldApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("value")
        val value: String?
    )
}
