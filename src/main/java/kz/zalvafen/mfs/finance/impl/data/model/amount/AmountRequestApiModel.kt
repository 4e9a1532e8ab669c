/*
 * Gson request body that carries one integer amount.
 */
package kz.zalvafen.mfs.finance.impl.data.model.amount

import com.google.gson.annotations.SerializedName

data class AmountRequestApiModel(
    @SerializedName("amount")
    val amount: Int
)
