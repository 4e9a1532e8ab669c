/*
 * Gson-mapped phone number with category string, phone and integer position; all three fields
 * nullable.
 */
package kz.zalvafen.eshop.data.model.mobile.numbers

import com.google.gson.annotations.SerializedName

data class MobileNumberApiModel(
    @SerializedName("category")
    val category: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("position")
    val position: Int?,
)
