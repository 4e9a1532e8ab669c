/*
 * Gson model of payment details: data pairs the service being paid with a list of field code and
 * value pairs.
 */
package kz.zalvafen.finance.data.model.favorite

import com.google.gson.annotations.SerializedName

data class PaymentDetailsApiResponseWrapper(
    val data: PaymentDetailsApiResponse
) {
    data class PaymentDetailsApiResponse(
        val service: PaymentServiceResponseApi,
        val fields: List<PaymentFieldResponseApi>
    ) {
        data class PaymentFieldResponseApi(
            val code: String,
            val value: String
        )

        data class PaymentServiceResponseApi(
            val code: String,
            val title: String,
            @SerializedName("templateID")
            val templateId: Int
        )
    }
}
