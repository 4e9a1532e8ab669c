/*
 * Gson-mapped cart component: a TextApiModel name, integer additionalInfo, paymentPeriod, type and
 * price, and a periodLabel string; every field is nullable.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class CartComponentApiModel(
    @SerializedName("name")
    val name: TextApiModel?,
    @SerializedName("additionalInfo")
    val additionalInfo: Int?,
    @SerializedName("paymentPeriod")
    val paymentPeriod: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("periodLabel")
    val periodLabel: String?,
)
