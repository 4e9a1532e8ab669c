/*
 * Gson-mapped MNP details: phoneNumber read from the key msisdn, plus simType; both nullable.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

data class MnpDetailsApiModel(
    @SerializedName("msisdn")
    val phoneNumber: String?,
    @SerializedName("simType")
    val simType: String?,
)
