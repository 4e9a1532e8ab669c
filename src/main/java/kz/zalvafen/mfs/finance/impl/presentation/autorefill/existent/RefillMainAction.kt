/*
 * Lists the user and lifecycle events that the refill screen's action callback can carry, each as
 * its own case so a handler can match all of them exhaustively with when.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

sealed interface RefillMainAction {

    data object OnBackClicked : RefillMainAction

    data class OnTabSelected(val selectedTab: RefillMainUiState.Tab) : RefillMainAction

    /**
     * result is typed Any, so a receiver must check its runtime type before use.
     */
    data class OnNavigationResult(val result: Any) : RefillMainAction
    /**
     * These cases hold the whole RefillItem or CardUi, and as data classes two actions with equal
     * items compare equal.
     */
    data class OnRefillDeleteIconClicked(val refill: RefillMainUiState.RefillItem) :
        RefillMainAction

    data class OnCardDeleteClicked(val card: CardUi) : RefillMainAction
    data class OnRefillClicked(val refill: RefillMainUiState.RefillItem) : RefillMainAction
    data object OnNewCardAdded : RefillMainAction
    data object OnResume : RefillMainAction
    data object OnButtonClicked : RefillMainAction
    data object OnRefreshPage : RefillMainAction
    data object OnRefreshPageClicked : RefillMainAction
}
