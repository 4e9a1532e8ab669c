/*
 * Gson-mapped input field with code, title, raw value and display text, all nullable, mirroring
 * the request's non-null InputField.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.debt

import com.google.gson.annotations.SerializedName

data class InputFieldResponseApi(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("valueText")
    val valueText: String?
)
