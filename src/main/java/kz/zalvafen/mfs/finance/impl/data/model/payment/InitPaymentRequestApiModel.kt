/*
 * JSON body for starting a payment, read and written by Gson through the SerializedName keys, so
 * the wire names such as "cardID" and "paymentID" stay fixed even if Kotlin properties are
 * renamed.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Only paymentType is non-nullable, and only fields has a default value, so it alone may be left
 * out when constructing.
 */
data class InitPaymentRequestApiModel(
    @SerializedName("account")
    val account: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("cardID")
    val cardId: String?,
    @SerializedName("fee")
    val fee: Double?,
    @SerializedName("providerCode")
    val providerCode: String?,
    @SerializedName("providerServiceCode")
    val providerServiceCode: String?,
    @SerializedName("pack")
    val pack: String?,
    @SerializedName("paymentID")
    val paymentId: String?,
    @SerializedName("vrp")
    val vrp: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("fields")
    val fields: Map<String, String>? = null,
    @SerializedName("paymentType")
    val paymentType: String,
)
