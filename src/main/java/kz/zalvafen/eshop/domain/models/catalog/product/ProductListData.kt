/*
 * Holds one page of products with its limit, offset and total count, all nullable.
 */
package kz.zalvafen.eshop.domain.models.catalog.product

data class ProductListData(
    val limit: Int?,
    val offset: Int?,
    val total: Int?,
    val products: List<ProductData>?
)
