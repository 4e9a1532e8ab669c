/*
 * Gson shape of one page of products, carrying pagination data alongside the items, and both may
 * be null.
 */
package kz.zalvafen.eshop.data.model.catalog

import com.google.gson.annotations.SerializedName
import kz.zalvafen.eshop.data.model.catalog.product.ProductApiModel

data class ProductListApiModel(
    @SerializedName("pagination")
    val pagination: ProductListPagination?,

    @SerializedName("items")
    val items: List<ProductApiModel>?
)
