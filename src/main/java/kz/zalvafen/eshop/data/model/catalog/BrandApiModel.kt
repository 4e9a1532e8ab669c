/*
 * Gson shape of a brand, pairing a nullable numeric id with a plain-string name.
 */
package kz.zalvafen.eshop.data.model.catalog

import com.google.gson.annotations.SerializedName

data class BrandApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
