/*
 * Lists the events the card-picking sheet sends its view model: an existing card chosen, a new
 * card requested, or closing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

sealed interface AutoRefillPickCardAction {
    data class OnCardSelected(val card: CardUi) : AutoRefillPickCardAction
    data object OnNewCardSelected : AutoRefillPickCardAction
    data object OnCloseIconClicked : AutoRefillPickCardAction
}
