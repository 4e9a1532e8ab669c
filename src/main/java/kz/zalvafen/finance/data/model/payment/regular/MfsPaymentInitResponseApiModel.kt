/*
 * Models a reply with a message and nested data whose inner payment gives an id, whether an OTP
 * step is required, and per-field validation results.
 */
package kz.zalvafen.finance.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class MfsPaymentInitResponseApiModel(
    val message: String,
    val data: PaymentDataResponseApi
) {

    data class PaymentDataResponseApi(
        val payment : PaymentDataResponseApi
    ){
        data class PaymentDataResponseApi (
            val id: Int,
            val otpRequired: Boolean,
            val inputFields: List<ErrorInputField>
        ) {

            /**
             * Gson fills isInvalid and errorText from "valueInvalid" and "valueErrorText"; Gson
             * does not apply Kotlin defaults, so absent keys give false and null.
             */
            data class ErrorInputField (
                val code: String,
                @SerializedName("valueInvalid") val isInvalid: Boolean = false,
                @SerializedName("valueErrorText") val errorText: String? = ""
            )
        }
    }
}
