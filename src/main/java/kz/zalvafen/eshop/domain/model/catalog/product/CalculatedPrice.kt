/*
 * Holds a price breakdown as badge text plus line items, each with an optional type.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class CalculatedPrice(
    val badgeText: String,
    val items: List<Item>
) {

    data class Item(
        val title: String,
        val value: Int,
        val isBold: Boolean,
        val type: String? = null
    )
}
