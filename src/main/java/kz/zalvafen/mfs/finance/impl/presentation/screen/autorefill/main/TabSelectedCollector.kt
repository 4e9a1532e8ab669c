package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import kotlinx.coroutines.flow.FlowCollector

// Forwards every selected tab index as an OnTabSelected action.
private class TabSelectedCollector(private val onAction: (AutoRefillMainPageAction) -> Unit) :
    FlowCollector<Int> {

    /**
     * Nothing is filtered: the same index emitted twice gives two actions.
     */
    override suspend fun emit(value: Int) {
        onAction(AutoRefillMainPageAction.OnTabSelected(value))
    }
}
