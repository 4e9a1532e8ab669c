/*
 * Lists the one-time commands the view model emits to the fragment: close the screen, or close it
 * and pass back the chosen input item.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

internal sealed interface BrokerPeriodEffect : DebounceEffect {
    data object CloseScreen : BrokerPeriodEffect

    data class CloseScreenWithResult(val result: OrderDvo.InputItemDvo) : BrokerPeriodEffect
}
