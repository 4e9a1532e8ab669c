/*
 * Holds the identifier of a created order as a non-null Long.
 */
package kz.zalvafen.mobile.number.impl.data.model

data class OrderResponse (
    val orderId: Long
)
