/*
 * Holds everything the history screen draws. The defaults describe a first load: loading state, no
 * filters, hidden filters and no history. Because copy() reuses references, the same LazyListState
 * instance is kept across every state update, which preserves the scroll position.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.foundation.lazy.LazyListState
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryInfoDvo
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryFilterDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ResourceTransferHistoryUiState(
  val lceState: LCEState = LCEState.Loading,
  val filters: ImmutableList<ResourceTransferHistoryFilterDvo> = immutableListOf(),
  val areFiltersVisible: Boolean = false,
  val historyInfo: ResourceTransferHistoryInfoDvo? = null,
  val scrollState: LazyListState = LazyListState(),
)
