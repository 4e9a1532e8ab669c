package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class PullToRefreshLatestCollector(
    private val model: MainViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, value: Boolean) {
        // While refreshing, follow the UI state's pull-to-refresh flag; otherwise emit a single true
        val chosenFlow = if (value) {
            PullToRefreshMapFlow(model.uiState)
        } else {
            // When not refreshing, one true is emitted, then this completes.
            flowOf(true)
        }

        // Suspends until the chosen flow completes, forwarding each of its values.
        collector.emitAll(chosenFlow)
    }
}
