/*
 * One-shot effects from the details screen: a plain close, or a close that also reports a
 * completed payment. Both are DebounceEffect types.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface PaymentCalendarDetailsEffect : DebounceEffect {

    data object CloseScreen : PaymentCalendarDetailsEffect

    data object CloseWithPayResult : PaymentCalendarDetailsEffect

}
