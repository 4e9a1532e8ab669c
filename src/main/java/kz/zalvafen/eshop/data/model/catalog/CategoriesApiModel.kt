/*
 * Wraps the items array of top-level categories, and a missing key leaves the list null.
 */
package kz.zalvafen.eshop.data.model.catalog

import com.google.gson.annotations.SerializedName

data class  CategoriesApiModel (
    @SerializedName("items")
    val items: List<CategoryMainApiModel>? = null
)
