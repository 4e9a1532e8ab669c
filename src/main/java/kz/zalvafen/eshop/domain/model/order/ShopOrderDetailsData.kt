/*
 * Holds one shop order's details as read-only values: total price, optional product and tariff
 * fields, delivery, payment and installment choices, status, and the next payment step as
 * OrderNextProcess.
 */
package kz.zalvafen.eshop.domain.model.order

import kz.zalvafen.payment.api.domain.models.OrderNextProcess

/**
 * Data class equality compares all twenty fields, so two orders are equal only when every value,
 * status included, matches.
 */
data class ShopOrderDetailsData(
    val totalPrice: Int,
    val productName: String?,
    val tariffName: String?,
    val tariffPeriod: Int?,
    val tariffPrice: Int?,
    val deliveryType: String,
    val deliveryAddress: String,
    val paymentType: String,
    val customerReceipt: String?,
    val gift: String?,
    val createdAt: String?,
    val monthlyPayment: Int?,
    val installmentType: String,
    val orderSessionId: String?,
    val orderNextProcess: OrderNextProcess,
    val addressComment: String?,
    val orderType: ShopOrderType?,
    val statusCode: Int?,
    val statusName: String,
    val isOrderPaid: Boolean
)
