/*
 * Price line comparing an old and a new integer price.
 */
package kz.zalvafen.eshop.domain.model.cart

data class DeviceItemCalculatedPrice(
    val id: Int,
    val type: String,
    val title: String,
    val oldPrice: Int,
    val newPrice: Int,
) {
    /**
     * A positive oldPrice is required: 500 vs 400 gives true, but 0 vs -5 gives false.
     */
    fun hasDiscount(): Boolean = oldPrice > newPrice && oldPrice > 0
}
