/*
 * Pairs an optional badge id and title with a badge color that is never null.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductBadgeData(
    val id: Int?,
    val title: String?,
    val color: ProductBadgeColor
)
