/*
 * Gson maps a reply of code, message and data, whose payment carries an id, an otpRequired flag
 * and per-field input errors; all fields are nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.domain.util.ext.empty

data class MfsPaymentInitResponseApiModel (
     @SerializedName("code")
     val code: String?,
     @SerializedName("message")
     val message: String?,
     @SerializedName("data")
     val data: PaymentDataResponseApi?
) {

     data class PaymentDataResponseApi(
     @SerializedName("payment")
     val payment: PaymentDataResponseApi?,
     ) {

          data class PaymentDataResponseApi(
          @SerializedName("id")
          val id: Int?,
          @SerializedName("otpRequired")
          val otpRequired: Boolean?,
          @SerializedName("inputFields")
          val inputFields: MutableList<ErrorInputField>?
          ) {

               /**
                * JSON keys valueInvalid and valueErrorText map to isInvalid and errorText; Gson
                * can skip the constructor, so these defaults may not apply.
                */
               data class ErrorInputField(
                    @SerializedName("code")
                    val code: String?,
                    @SerializedName("valueInvalid")
                    val isInvalid: Boolean? = false,
                    @SerializedName("valueErrorText")
                    val errorText: String? = String.empty,
               )

          }
     }

}
