package kz.zalvafen.mfs.finance.impl.presentation.card

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * isLoading starts true, so the first frame shows loading before any cards arrive.
 */
data class CardUiState(
    val cards: ImmutableList<BankCard> = immutableListOf(),
    val isLoading: Boolean = true,
)
