/*
 * Gson model for a titled group of payment categories; both fields are nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class MainCategoriesApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("categories")
    val categories: List<MfsCategoryApiModel>?
)
