/*
 * Payment balance entry from JSON; title, value and image link are nullable strings.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class PaymentBalanceApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("imageLink")
    val imageLink: String?,
)
