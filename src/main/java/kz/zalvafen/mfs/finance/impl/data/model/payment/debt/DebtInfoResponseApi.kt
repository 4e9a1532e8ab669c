/*
 * Gson-mapped sum and title, both nullable, used for debt and month entries.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.debt

import com.google.gson.annotations.SerializedName

data class DebtInfoResponseApi(
    @SerializedName("sum")
    val sum: Double?,
    @SerializedName("title")
    val title: String?
)
