/*
 * Groups one year's payment calendar rows; the year may be null.
 */
package kz.zalvafen.payment.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

internal data class PaymentCalendarYearDvo(
    val year: Int?,
    val payments: ImmutableList<PaymentCalendarItemDvo>,
)
