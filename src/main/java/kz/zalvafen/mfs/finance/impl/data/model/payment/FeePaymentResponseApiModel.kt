/*
 * Fee calculation response; the JSON key "commission" fills fee, which stays null when absent.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class FeePaymentResponseApiModel(
    @SerializedName("commission")
    val fee: Double?,
)
