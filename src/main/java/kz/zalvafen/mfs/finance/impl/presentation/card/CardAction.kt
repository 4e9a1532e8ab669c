/*
 * Defines the closed set of events the card screen can report; only deleting a card and returning
 * from navigation carry data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card

import kz.zalvafen.mfs.common.domain.model.card.Card

sealed interface CardAction {
    data object OnBackPressed : CardAction
    data object OnAddCardClick : CardAction
    data class OnDeleteCardClick(val card: Card) : CardAction
    data object OnNewCardAdded : CardAction
    data object OnRefillBtnClick : CardAction
    /**
     * The result is typed as Any, so whoever handles it must check its type.
     */
    data class OnNavigationResult(val result: Any) : CardAction
}
