/*
 * Request body that starts a refill, with recipient phone, integer amount and card id, all
 * non-null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.balance

import com.google.gson.annotations.SerializedName

data class RefillBalanceApiModelRequest(
    @SerializedName("msisdn")
    val recipientPhone: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("cardId")
    val cardId: String
)
