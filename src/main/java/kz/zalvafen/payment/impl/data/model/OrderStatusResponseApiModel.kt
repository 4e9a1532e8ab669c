/*
 * Describes the Gson mapping for an order status reply, made of an optional order payload and an
 * optional retryAfter number. Every field is nullable, so a missing JSON key arrives as null and
 * each level must be checked before use.
 */
package kz.zalvafen.payment.impl.data.model

import com.google.gson.annotations.SerializedName

data class OrderStatusResponseApiModel(
    @SerializedName("response")
    val response: OrderStatusApiModel?,
    @SerializedName("retryAfter")
    val retryAfter: Int?
) {
    data class OrderStatusApiModel(
        @SerializedName("status")
        val status: StatusApiModel?,
        @SerializedName("processCode")
        val processCode: ProcessCodeApiModel?,
        @SerializedName("orderType")
        val orderType: String?,
        @SerializedName("data")
        val data: BankLinkApiModel?,
    ) {
        /**
         * The bank link sits one level down, under the JSON key "data".
         */
        data class BankLinkApiModel(
            @SerializedName("bankLink")
            val bankLink: String?,
        )

        data class ProcessCodeApiModel(
            @SerializedName("code")
            val code: String?,
            @SerializedName("type")
            val type: String?,
        )
    }
}
