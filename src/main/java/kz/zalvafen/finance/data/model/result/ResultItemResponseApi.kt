/*
 * Gson-mapped title and value pair; JSON key "value" fills subTitle.
 */
package kz.zalvafen.finance.data.model.result

import com.google.gson.annotations.SerializedName

data class ResultItemResponseApi(
    val title: String,
    @SerializedName("value")
    val subTitle: String,
)
