/*
 * Gson model with an optional title, subcategory list and service list. Every field is nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class CategoriesAndServicesApiModel(

    @SerializedName("title")
    val title: String?,
    @SerializedName("subcategories")
    val categories: List<MfsCategoryApiModel>?,
    @SerializedName("services")
    val services: List<MfsServiceApiModel>?
)
