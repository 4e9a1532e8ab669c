/*
 * Gson fills the order details response for a number sale into this model by its @SerializedName
 * keys. Every field is nullable, so absent keys stay null.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * Beyond the fields it shares with MnpOrderDetailsApiModel, it carries paymentType, sessionId,
 * installmentType and the numberSale block.
 */
data class MobileNumberSaleOrderDetailsApiModel(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("details")
    val details: OrderDetailsApiModel?,
    @SerializedName("cart")
    val cart: List<CartComponentApiModel>?,
    @SerializedName("deliveryType")
    val deliveryType: TextApiModel?,
    @SerializedName("paymentType")
    val paymentType: TextApiModel?,
    @SerializedName("address")
    val address: TextApiModel?,
    @SerializedName("billingServiceInfo")
    val billingServiceInfo: BillingServiceInfoApiModel?,
    @SerializedName("numberSale")
    val numberSale: MobileNumberSaleDetailsApiModel?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("installmentType")
    val installmentType: String?
)
