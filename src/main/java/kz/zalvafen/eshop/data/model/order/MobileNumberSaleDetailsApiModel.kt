/*
 * Gson fills this number sale block from JSON, and the JSON key msisdn goes into phoneNumber.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

data class MobileNumberSaleDetailsApiModel(
    @SerializedName("msisdn")
    val phoneNumber: String?,
    @SerializedName("simType")
    val simType: String?,
    @SerializedName("price")
    val price: Int?
)
