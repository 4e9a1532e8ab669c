/*
 * Picker screen state; the card list starts empty until the view model fills it from the launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

data class PickCardUiState(
    val cards: ImmutableList<CardUi> = immutableListOf()
)
