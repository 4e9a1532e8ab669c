/*
 * Card screen state; it defaults to no cards with loading on, so a fresh state shows as loading.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.common.domain.model.card.Card

data class CardUiState(
    val cards: ImmutableList<Card> = immutableListOf(),
    val isLoading: Boolean = true,
)
