/*
 * Maps named order payment outcomes to the integer status codes returned by checkOrderStatus. The
 * codes are not contiguous. PaymentProcessViewModel compares the status against each value and
 * treats any code at or above OrderStatusPaid (12) as paid, except 61, which it checks first as an
 * error.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

private const val ORDER_STATUS_PENDING = 4

private const val ORDER_STATUS_FAILURE = 5

private const val ORDER_STATUS_SUCCESS = 6

private const val ORDER_STATUS_CANCEL_BY_MANAGER = 10

private const val ORDER_STATUS_PAID = 12

private const val ORDER_STATUS_ERROR = 61

enum class OrderPaymentStatus(val value: Int) {
  OrderStatusPending(ORDER_STATUS_PENDING),
  OrderStatusFailure(ORDER_STATUS_FAILURE),
  OrderStatusSuccess(ORDER_STATUS_SUCCESS),
  OrderStatusCancel(ORDER_STATUS_CANCEL_BY_MANAGER),
  OrderStatusPaid(ORDER_STATUS_PAID),
  OrderStatusError(ORDER_STATUS_ERROR)
}
