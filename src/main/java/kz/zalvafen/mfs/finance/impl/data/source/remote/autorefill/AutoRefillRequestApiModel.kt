package kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса автопополнения
 */
data class AutoRefillRequestApiModel(
    @SerializedName("type") val type: String,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("amount") val amount: Int,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("threshold") val threshold: Int?,
    @SerializedName("interval") val interval: Int?,
    @SerializedName("subscriptionId") val subscriptionId: String?
)
