/*
 * A Boolean flow that keeps only true values from upstream: each collection routes them through a
 * fresh PullToRefreshFilterCollectorTwo.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PullToRefreshFilterFlowTwo(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PullToRefreshFilterCollectorTwo<Boolean>(collector))
    }
}
