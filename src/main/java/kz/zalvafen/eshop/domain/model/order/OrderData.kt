/*
 * Holds an order's id with its numeric status and status name.
 */
package kz.zalvafen.eshop.domain.model.order

data class OrderData(
    val id: Long,
    val status: Int,
    val statusName: String,
)
