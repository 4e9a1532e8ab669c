/*
 * Gson-mapped category with id, name and integer price; each field may be null.
 */
package kz.zalvafen.eshop.data.model.mobile.numbers

import com.google.gson.annotations.SerializedName

data class CategoryApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Int?,
)
