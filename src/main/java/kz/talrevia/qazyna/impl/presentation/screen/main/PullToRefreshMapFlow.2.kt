package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per upstream state; equal values in a row are all passed on.
 */
internal class PullToRefreshMapFlow(private val upstream: Flow<MainUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream
            .collect(
                PullToRefreshMapCollector<MainUiState>(collector)
            )
    }
}
