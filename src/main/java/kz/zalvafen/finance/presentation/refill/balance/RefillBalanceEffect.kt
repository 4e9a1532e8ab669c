/*
 * Lists one-off outcomes the refill-balance screen is asked to perform: going back, opening
 * pickers or a web view, and moving to code validation or a result page. Being sealed, handlers
 * can match every case.
 */
package kz.zalvafen.finance.presentation.refill.balance

import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.refill.CardUi
import kz.zalvafen.finance.presentation.result.ResultLauncher

sealed interface RefillBalanceEffect {
    object NavigateBack: RefillBalanceEffect

    data class NavigateToCodeValidation(
        val operationTitle: String,
        val operation: Operation,
        val destinationId: Int
    ): RefillBalanceEffect

    data class NavigateToResultPage(
        val resultLauncher: ResultLauncher
    ): RefillBalanceEffect

    object OpenContactPicker: RefillBalanceEffect

    data class ShowAddCardWebView(val link: String): RefillBalanceEffect

    /**
     * selectedCard defaults to null, so the picker can open with no card preselected.
     */
    data class OpenCardPicker(
        val cards: List<CardUi>,
        val selectedCard: CardUi? = null
    ): RefillBalanceEffect
}
