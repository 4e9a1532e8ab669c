/*
 * JSON model of one category with a code, an image link and a title, all nullable, nested in
 * MainCategoriesApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class MfsCategoryApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("imgLink")
    val imgLink: String?,
    @SerializedName("title")
    val title: String?
)
