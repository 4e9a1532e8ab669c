/*
 * Links a color code string to a product id; every field may be null.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductColorData(
    val id: Int?,
    val productId: Int?,
    val code: String?
)
