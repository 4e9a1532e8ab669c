/*
 * Gson maps a response envelope of code, message and a nested telecomOperator object onto these
 * classes; any key missing from the JSON arrives as null.
 */
package kz.zalvafen.mfs.finance.impl.data.model

import com.google.gson.annotations.SerializedName

data class TelecomOperatorWrapperApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("telecomOperator")
    val telecomOperator: TelecomOperatorApiModel?
) {
    /**
     * The isClientInternal property is filled from the JSON key isTransferInternal, not from a key
     * of its own name.
     */
    data class TelecomOperatorApiModel(
        @SerializedName("billingCode")
        val billingCode: String?,
        @SerializedName("iconLink")
        val iconLink: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("transferType")
        val transferType: String?,
        @SerializedName("isTransferInternal")
        val isClientInternal: Boolean?
    )
}
