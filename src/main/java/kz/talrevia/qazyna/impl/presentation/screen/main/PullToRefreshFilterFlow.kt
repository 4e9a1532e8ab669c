/*
 * A Boolean flow that re-emits only its upstream's true values, because it collects upstream
 * through PullToRefreshFilterCollector.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PullToRefreshFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PullToRefreshFilterCollector<Boolean>(collector))
    }
}
