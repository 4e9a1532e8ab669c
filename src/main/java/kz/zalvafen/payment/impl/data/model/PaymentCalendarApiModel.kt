/*
 * Describes the JSON shape of a payment calendar response for Gson: a list of items, each of which
 * may carry a bottom sheet with payment details and buttons. Every field is nullable, so a key
 * that is absent from the response ends up as null.
 */
package kz.zalvafen.payment.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class PaymentCalendarApiModel(
    @SerializedName("items")
    val items: List<ItemApiModel>?
) {
    /**
     * Several properties are read from JSON keys with a different name, such as month from
     * monthPsh and sum from summPsh. Renaming a property keeps parsing intact, but changing an
     * annotation string does not.
     */
    data class ItemApiModel(
        @SerializedName("number")
        val number: Int?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("kmType")
        val kmType: String?,
        @SerializedName("monthPsh")
        val month: String?,
        @SerializedName("paymentStatusPsh")
        val paymentStatus: String?,
        @SerializedName("summPsh")
        val sum: String?,
        @SerializedName("actionPsh")
        val actionTitle: String?,
        @SerializedName("paymentDay")
        val paymentDay: String?,
        @SerializedName("statusColor")
        val statusColor: String?,
        @SerializedName("iconUrlPsh")
        val iconUrl: String?,
        @SerializedName("nextPaymentYear")
        val nextPaymentYear: Int?,
        @SerializedName("bottomSheet")
        val bottomSheet: BottomSheetApiModel?,

        )

    data class BottomSheetApiModel(
        @SerializedName("nextPaymentDate")
        val nextPaymentDate: String?,
        @SerializedName("paymentStatus")
        val paymentStatus: String?,
        @SerializedName("paymentInfoDetails")
        val paymentInfoDetails: PaymentInfoDetailsApiModel?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )

    /**
     * Amounts and dates arrive as strings and are kept unparsed, so any number or date formatting
     * happens outside this model.
     */
    data class PaymentInfoDetailsApiModel(
        @SerializedName("paymentAmount")
        val paymentAmount: String?,
        @SerializedName("peniAmount")
        val peniAmount: String?,
        @SerializedName("actualPaidAmount")
        val actualPaidAmount: String?,
        @SerializedName("debtAmount")
        val debtAmount: String?,
        @SerializedName("paymentDate")
        val paymentDate: String?
    )
}
