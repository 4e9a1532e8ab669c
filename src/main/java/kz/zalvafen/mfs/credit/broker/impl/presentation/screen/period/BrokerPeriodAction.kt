/*
 * Lists the user actions the period screen sends to its view model: choosing an input item,
 * pressing the main button, or pressing back.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

internal sealed interface BrokerPeriodAction {
    data class OnInputItemClicked(val item: OrderDvo.InputItemDvo) : BrokerPeriodAction

    data object OnMainButtonClicked : BrokerPeriodAction

    data object OnBackButtonClicked : BrokerPeriodAction
}
