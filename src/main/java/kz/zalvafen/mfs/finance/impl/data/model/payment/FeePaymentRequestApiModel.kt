/*
 * Request body for a fee calculation: amount plus provider and service codes, with pack code (JSON
 * key "pack") and fields left null unless given.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class FeePaymentRequestApiModel(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("providerCode")
    val providerCode: String,
    @SerializedName("providerServiceCode")
    val providerServiceCode: String,
    @SerializedName("pack")
    val packCode: String? = null,
    @SerializedName("fields")
    val fields: Map<String, String>? = null
)
