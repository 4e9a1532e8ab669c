/*
 * Lists the inputs the refill-balance screen can send: field edits, card and contact choices, and
 * button taps. Being sealed, an exhaustive when over these cases needs no else branch.
 */
package kz.zalvafen.finance.presentation.refill.balance

import kz.zalvafen.finance.presentation.model.refill.CardUi

sealed interface RefillBalanceAction {
    object OnBackPressed: RefillBalanceAction

    data class OnPhoneChanged(
        val phone: String
    ): RefillBalanceAction

    data class OnAmountChanged(
        val amount: String
    ): RefillBalanceAction

    data class OnCardSelected(
        val card: CardUi
    ): RefillBalanceAction

    /**
     * Kept apart from OnPhoneChanged so a picked number can be handled apart from typed text.
     */
    data class OnContactPicked(val phone: String): RefillBalanceAction

    data class OnNewCardSelected(val title: String): RefillBalanceAction

    object OnRefillBtnClicked: RefillBalanceAction

    object OnNewCardAdded: RefillBalanceAction

    object OnPickContactIconClicked: RefillBalanceAction

    object OnPickCardClicked: RefillBalanceAction
}
