package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * Both defaults are empty, so a bare instance shows no title and no items.
 */
data class PickItemUiState(
    val title: String = String.empty,
    val pickItems: ImmutableList<PickItem> = immutableListOf()
)
