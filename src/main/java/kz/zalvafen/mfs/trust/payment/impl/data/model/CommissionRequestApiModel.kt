/*
 * Request body for a commission quote, sending the amount under the JSON key "sum".
 */
package kz.zalvafen.mfs.trust.payment.impl.data.model

import com.google.gson.annotations.SerializedName

data class CommissionRequestApiModel(
    @SerializedName("sum")
    val amount: Int,
)
