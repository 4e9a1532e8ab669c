/*
 * Immutable snapshot of what the history screen renders: the blocks, an empty-history fallback,
 * the filter title, the load/content/error/status state and placeholder heights. The defaults
 * describe a loading screen with nothing loaded yet.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersEmptyHistoryBlock
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersHistoryBlock

internal data class OffersHistoryUiState(
    val histories: ImmutableList<OffersHistoryBlock> = immutableListOf(),
    val defaultHistories: OffersEmptyHistoryBlock? = null,
    val title: String = String.getEmpty(),
    val lceState: LCEState = LCEState.Loading,
    val shimmerList: ImmutableList<Dp> = immutableListOf()
)
