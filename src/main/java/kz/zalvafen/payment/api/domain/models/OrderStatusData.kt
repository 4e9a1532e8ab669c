/*
 * Holds one order status: numeric and optional named status, an optional bank web link, the next
 * step, its tone and a retryAfter value.
 */
package kz.zalvafen.payment.api.domain.models

data class OrderStatusData(
    val status: Int,
    val statusName: String?,
    val bankWebViewLink: String?,
    val orderNextProcess: OrderNextProcess,
    val type: OrderStatusType,
    val retryAfter: Int
)
