/*
 * Carries the order id, which Gson matches by the property name orderId.
 */
package kz.zalvafen.eshop.data.model.order

data class OrderResponse(
    val orderId: Long
)
