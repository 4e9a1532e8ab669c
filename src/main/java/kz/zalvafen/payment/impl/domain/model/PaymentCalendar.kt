/*
 * Plain data describing a payment schedule as a list of items, each pairing a typed status with
 * ready-to-show strings and an optional bottom sheet of amounts and buttons.
 */
package kz.zalvafen.payment.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class PaymentCalendar(
    val items: List<Item>,
) {
    data class Item(
        val number: Int,
        val status: PaymentStatus,
        val kmType: String,
        val month: String,
        val paymentStatus: String?,
        val sum: String,
        val actionTitle: String?,
        val paymentDay: String?,
        val statusColor: String,
        val iconUrl: String?,
        val nextPaymentYear: Int?,
        val bottomSheet: BottomSheet?,
    )

    /**
     * Optional per item; nextPaymentDate and buttons are always required here, while every amount
     * in PaymentInfoDetails is nullable.
     */
    data class BottomSheet(
        val nextPaymentDate: String,
        val paymentStatus: String?,
        val paymentInfoDetails: PaymentInfoDetails?,
        val buttons: List<Button>,
    )

    data class PaymentInfoDetails(
        val paymentAmount: String?,
        val peniAmount: String?,
        val actualPaidAmount: String?,
        val debtAmount: String?,
        val paymentDate: String?,
    )
}
