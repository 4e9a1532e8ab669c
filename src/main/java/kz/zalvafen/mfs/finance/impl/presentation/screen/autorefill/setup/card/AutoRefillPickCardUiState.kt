/*
 * Card picker screen state; it starts with an empty list until the view model copies in the
 * launcher's cards.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.common.presentation.model.card.CardUi

data class AutoRefillPickCardUiState(
    val cards: ImmutableList<CardUi> = immutableListOf()
)
