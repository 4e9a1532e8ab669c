/*
 * Gson model of credit payment items, each pairing one payment with its buttons. Every field is
 * nullable because Gson leaves missing keys null whatever the Kotlin types say, and
 * @SerializedName fixes the JSON keys, so renaming a property won't change parsing.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class CreditPaymentApiModel(
    @SerializedName("items")
    val items: List<Item>?
) {
    data class Item(
        @SerializedName("id")
        val id: String?,
        @SerializedName("payment")
        val payment: Payment?,
        @SerializedName("buttons")
        val buttons: List<Button>?
    )

    /**
     * The summ field is a String, so the amount keeps the server's formatting and is never parsed
     * as a number.
     */
    data class Payment(
        @SerializedName("date")
        val date: String?,
        @SerializedName("statusColor")
        val statusColor: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("summ")
        val summ: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )

    data class Button(
        @SerializedName("title")
        val title: String?,
        @SerializedName("actionType")
        val actionType: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("action")
        val action: String?
    )
}
