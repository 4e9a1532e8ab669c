/*
 * Gson-mapped product colour entry; product is a bare Int rather than a nested model, while name
 * and code stay unparsed nullable strings.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName

data class ProductColorApiModel(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("product")
    val product: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("code")
    val code: String?
)
