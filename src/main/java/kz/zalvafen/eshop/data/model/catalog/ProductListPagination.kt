/*
 * Paging counts from a product list response, read by Gson from the matching JSON keys.
 */
package kz.zalvafen.eshop.data.model.catalog

import com.google.gson.annotations.SerializedName

data class ProductListPagination(
    @SerializedName("offset") val offset: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("total") val total: Int?
)
