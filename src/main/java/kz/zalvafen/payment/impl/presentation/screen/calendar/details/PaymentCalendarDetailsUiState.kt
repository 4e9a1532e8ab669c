/*
 * Holds the fixed state of the payment details screen: the payment's status and the bottom sheet
 * it displays.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import kz.zalvafen.payment.impl.domain.model.PaymentStatus
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo

internal data class PaymentCalendarDetailsUiState(
    val status: PaymentStatus,
    val bottomSheet: PaymentCalendarItemDvo.BottomSheet,
)
