/*
 * Gson fills one order summary into this model. deliveryType stays a raw Int and orderType a raw
 * String, and neither is mapped to a type here.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class OrderApiModel(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("cityName")
    val cityName: TextApiModel?,
    @SerializedName("orderType")
    val orderType: String?,
    @SerializedName("deliveryType")
    val deliveryType: Int?,
    @SerializedName("status")
    val status: StatusApiModel?
)
