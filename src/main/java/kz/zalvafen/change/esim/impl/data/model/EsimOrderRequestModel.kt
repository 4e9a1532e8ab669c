/*
 * Gson request body for an eSIM order with four required strings, each serialized under its own
 * name.
 */
package kz.zalvafen.change.esim.impl.data.model

import com.google.gson.annotations.SerializedName

data class EsimOrderRequestModel(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("otp") val otp: String,
)
