/*
 * Package price response whose amount arrives as a nullable string.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class PackagePriceResponseApiModel(
    @SerializedName("amount")
    val amount: String?
)
