/*
 * Maps a MainUiState flow to its isPullToRefresh flags; PullToRefreshLatestCollector uses it to
 * follow the flag while refreshing.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PullToRefreshMapFlow(
    private val upstream: Flow<MainUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PullToRefreshMapCollector<Boolean>(collector))
    }
}
