/*
 * User events the card picker screen reports; OnCardSelected carries the card that was chosen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

sealed interface PickCardAction {
    object OnCloseIconClicked : PickCardAction
    object OnNewCardSelected : PickCardAction
    data class OnCardSelected(val card: CardUi) : PickCardAction
}
