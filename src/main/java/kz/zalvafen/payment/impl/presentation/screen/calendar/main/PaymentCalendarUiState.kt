/*
 * Holds the calendar screen's state: a status that starts as Loading, and the mapped year list,
 * which stays empty until a load succeeds.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarYearDvo

internal data class PaymentCalendarUiState(
    val lceState: LCEState = LCEState.Loading,
    val years: ImmutableList<PaymentCalendarYearDvo> = immutableListOf(),
)
