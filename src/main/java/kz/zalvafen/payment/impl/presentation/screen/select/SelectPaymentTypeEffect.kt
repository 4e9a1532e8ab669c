/*
 * One-off events the selection view model sends to the dialog; the only one shown closes it with
 * the chosen result.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult

sealed interface SelectPaymentTypeEffect : DebounceEffect {

    class CloseWithResult(val result: SelectPaymentTypeNavigationResult) : SelectPaymentTypeEffect

}
