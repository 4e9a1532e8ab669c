/*
 * Picker outcome: either an existing card the user chose, or a request to add a new one.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

sealed interface AutoRefillPickCardResult {

    data class CardSelected(val card: CardUi) : AutoRefillPickCardResult

    data object NewCardSelected : AutoRefillPickCardResult
}
