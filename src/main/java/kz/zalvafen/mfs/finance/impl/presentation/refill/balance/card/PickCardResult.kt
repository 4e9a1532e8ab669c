/*
 * Picker outcome: either an existing card was chosen, or the option to add a new card was chosen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

sealed interface PickCardResult {

    data class CardSelected(
        val card: CardUi,
    ) : PickCardResult

    data object NewCardSelected : PickCardResult
}
