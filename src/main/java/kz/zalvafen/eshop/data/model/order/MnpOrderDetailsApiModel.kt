/*
 * Holds an order details response that Gson fills from JSON by the @SerializedName keys. Every
 * field is nullable, so a key missing from the payload leaves null.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * Has the same statusCode, details, cart, deliveryType, address and billingServiceInfo fields as
 * MobileNumberSaleOrderDetailsApiModel, and adds only the mnp block.
 */
data class MnpOrderDetailsApiModel(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("details")
    val details: OrderDetailsApiModel?,
    @SerializedName("cart")
    val cart: List<CartComponentApiModel>?,
    @SerializedName("deliveryType")
    val deliveryType: TextApiModel?,
    @SerializedName("address")
    val address: TextApiModel?,
    @SerializedName("mnp")
    val mnp: MnpDetailsApiModel?,
    @SerializedName("billingServiceInfo")
    val billingServiceInfo: BillingServiceInfoApiModel?
)
