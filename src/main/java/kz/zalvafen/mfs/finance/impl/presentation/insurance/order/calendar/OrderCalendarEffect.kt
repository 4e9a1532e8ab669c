/*
 * Effects the order calendar screen emits, marked as DebounceEffect: close, or close with a result
 * of any type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface OrderCalendarEffect : DebounceEffect {

    data object CloseScreen : OrderCalendarEffect

    data class CloseScreenWithResult(val result: Any) : OrderCalendarEffect
}
