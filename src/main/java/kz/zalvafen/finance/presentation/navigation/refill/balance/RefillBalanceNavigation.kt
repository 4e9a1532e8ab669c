/*
 * Lists the navigation events the balance auto-refill screen can emit, each carrying only the data
 * its target needs, for RefillBalanceNavigator to carry out. Back is a single object, and the
 * other events are data classes compared by value.
 */
package kz.zalvafen.finance.presentation.navigation.refill.balance

import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.refill.CardUi
import kz.zalvafen.finance.presentation.result.ResultLauncher

internal sealed interface RefillBalanceNavigation {

    data class OpenCardPicker(val cards: List<CardUi>) : RefillBalanceNavigation

    data class ToAddCardWebViewPage(
        val link: String,
        val requestKey: String,
    ) : RefillBalanceNavigation

    data class ToCodeValidationPage(
        val operationTitle: String,
        val operation: Operation,
        val destinationId: Int,
    ) : RefillBalanceNavigation

    object Back : RefillBalanceNavigation
    data class ToResultPage(val resultLauncher: ResultLauncher) : RefillBalanceNavigation
}
