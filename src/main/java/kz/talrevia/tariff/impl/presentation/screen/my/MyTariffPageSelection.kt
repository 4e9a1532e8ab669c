/*
 * Turns pager page changes into OnPageSelect actions, mapping each new page index to its page
 * model in the given ui state.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectPageSelection(
    pagerState: PagerState,
    onAction: (action: MyTariffAction) -> Unit,
    uiState: MyTariffUiState,
) {
    // Suspends while the calling coroutine is active; distinctUntilChanged keeps one action per
    // distinct index.
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect { index ->
            onAction.invoke(MyTariffAction.OnPageSelect(uiState.pages[index]))
        }
}
