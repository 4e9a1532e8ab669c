/*
 * Wraps a Boolean collector and forwards only true values, so downstream never receives a false
 * value.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector

class PullToRefreshFilterCollectorTwo<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
