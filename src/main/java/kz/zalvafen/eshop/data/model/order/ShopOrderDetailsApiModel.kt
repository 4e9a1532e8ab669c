/*
 * Describes one shop order as Gson reads it from JSON: status, amounts, cart, delivery, payment
 * and gift data. Each field is nullable, so an absent key yields null. Several labels use
 * TextApiModel, while the nested ProcessCode and Gift classes map their own small JSON objects.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ShopOrderDetailsApiModel(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("status")
    val status: TextApiModel?,
    @SerializedName("details")
    val details: OrderDetailsApiModel?,
    @SerializedName("cart")
    val cart: List<CartComponentApiModel>?,
    @SerializedName("deliveryType")
    val deliveryType: TextApiModel?,
    @SerializedName("address")
    val address: TextApiModel?,
    @SerializedName("addressComment")
    val addressComment: String?,
    @SerializedName("paymentType")
    val paymentType: TextApiModel?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("gift")
    val gift: Gift?,
    @SerializedName("installmentType")
    val installmentType: String?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("processCode")
    val processCode: ProcessCode?,
    @SerializedName("isOrderPaid")
    val isOrderPaid: Boolean?,
) {
    /**
     * Nested JSON object under processCode, with its own code and type strings.
     */
    data class ProcessCode(
        @SerializedName("code")
        val code: String?,
        @SerializedName("type")
        val type: String?,
    )

    /**
     * Nested JSON object under gift: a numeric id and a TextApiModel name.
     */
    data class Gift(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: TextApiModel?,
    )
}
