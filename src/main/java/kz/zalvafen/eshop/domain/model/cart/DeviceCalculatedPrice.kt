/*
 * Per-item price lines plus an overall integer total and its title.
 */
package kz.zalvafen.eshop.domain.model.cart

data class DeviceCalculatedPrice(
    val items: List<DeviceItemCalculatedPrice>,
    val totalPrice: Int,
    val totalTitle: String,
)
