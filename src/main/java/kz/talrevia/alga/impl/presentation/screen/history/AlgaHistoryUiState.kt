/*
 * Holds the history screen's state: a load status starting at Loading, and a paged history stream
 * that emits nothing until replaced.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class AlgaHistoryUiState(
    val lceState: LCEState = LCEState.Loading,
    val pagingData: Flow<PagingData<AlgaHistoryInfo.History>> = flowOf()
)
