/*
 * Turns each MainUiState into its isPullToRefresh flag and emits that flag downstream, repeated
 * values included.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector

internal class PullToRefreshMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        collector.emit(value.isPullToRefresh)
    }
}
