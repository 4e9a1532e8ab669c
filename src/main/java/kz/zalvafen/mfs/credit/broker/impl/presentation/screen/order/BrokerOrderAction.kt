/*
 * Defines the events the order screen reports: button taps, a sum that is typed or picked from a
 * list, opening the period picker, and results returned from other screens.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

sealed interface BrokerOrderAction {
    object OnBackButtonClicked : BrokerOrderAction
    /**
     * The sum comes in as raw text, not as a parsed number.
     */
    data class OnSumChanged(val sum: String) : BrokerOrderAction
    object OnPeriodSelectWidgetClicked : BrokerOrderAction
    object OnMainButtonClicked : BrokerOrderAction
    data class OnSumItemSelected(val item: OrderDvo.InputItemDvo) : BrokerOrderAction
    data class OnNavigationResult(val result: Any) : BrokerOrderAction
}
