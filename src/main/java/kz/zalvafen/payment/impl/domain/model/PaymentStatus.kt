/*
 * Typed payment states held by PaymentCalendar.Item.status, including an UNKNOWN value.
 */
package kz.zalvafen.payment.impl.domain.model

enum class PaymentStatus {
    UPCOMING,
    OVERDUE,
    PAID,
    PARTIALLY_PAID,
    UNKNOWN,
}
