/*
 * Gson request body for a refill form. cardId, phone and type must be given, while amount and
 * threshold default to null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill

import com.google.gson.annotations.SerializedName

import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType

data class RefillFormRequestApiModel(
        @SerializedName("amount") val amount: Int? = null,
        @SerializedName("cardId") val cardId: String,
        @SerializedName("msisdn") val phone: String,
        @SerializedName("threshold") val threshold: Int? = null,
        @SerializedName("type") val type: RefillType
)
