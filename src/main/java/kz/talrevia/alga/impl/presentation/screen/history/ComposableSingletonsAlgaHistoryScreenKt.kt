/*
 * Holds the history screen's composable lambdas as single shared values: a loading shimmer, a row
 * for each history entry, a page-loading footer and a preview that uses the default state.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.talrevia.alga.impl.presentation.widget.history.AlgaHistoryItemWidget

internal object `ComposableSingletons$AlgaHistoryScreenKt` {

    internal val loadingShimmer: @Composable () -> Unit = {
        AlgaHistoryShimmerWidget()
    }

    /**
     * Null entries render nothing, so empty slots produce no row.
     */
    internal val historyItem: @Composable LazyItemScope.(AlgaHistoryInfo.History?) -> Unit = { history ->
        history?.let { AlgaHistoryItemWidget(it) }
    }

    internal val pageLoadingItem: @Composable LazyItemScope.() -> Unit = {
        HistoryPageLoadingItem()
    }

    internal val historyScreenPreview: @Composable () -> Unit = {
        AlgaHistoryScreen(AlgaHistoryUiState()) {}
    }
}
