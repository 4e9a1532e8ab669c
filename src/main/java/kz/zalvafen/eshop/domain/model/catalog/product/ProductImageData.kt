/*
 * One product image: its id, path and nullable primary-image flag.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductImageData(
    val id: Int?,
    val path: String?,
    val isPrimary: Boolean?
)
