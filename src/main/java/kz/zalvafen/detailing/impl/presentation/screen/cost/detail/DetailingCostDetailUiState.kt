/*
 * State of the cost detail screen, holding the entries to show, which stay empty until the view
 * model fills them.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.detailing.impl.presentation.model.DetailingCostDetail

data class DetailingCostDetailUiState(
    val costDetails: ImmutableList<DetailingCostDetail> = immutableListOf(),
)
