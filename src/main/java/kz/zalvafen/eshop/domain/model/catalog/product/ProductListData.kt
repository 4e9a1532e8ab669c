/*
 * Holds one page of products with its limit, offset and total; every field may be null.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductListData(
    val limit: Int?,
    val offset: Int?,
    val total: Int?,
    val products: List<ProductData>?
)
