/*
 * Describes one product image by id and path, with a nullable isPrimary flag.
 */
package kz.zalvafen.eshop.domain.models.catalog.product

data class ProductImageData(
    val id: Int?,
    val path: String?,
    val isPrimary: Boolean?
)
