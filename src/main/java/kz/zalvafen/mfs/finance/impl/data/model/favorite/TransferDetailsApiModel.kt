/*
 * Gson model for transfer details; the JSON key recipient fills toPhone, and both fields may be
 * null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

data class TransferDetailsApiModel(
    @SerializedName("recipient")
    val toPhone: String?,
    @SerializedName("amount")
    val amount: String?
)
