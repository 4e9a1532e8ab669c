/*
 * Turns each emitted tab index into an OnTabSelected action, picking the Tab by declaration order,
 * so 0 is Refills and 1 is Cards.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор выбора вкладок.
 * */
internal class TabSelectionCollector(
    private val onAction: (RefillMainAction) -> Unit,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onAction(RefillMainAction.OnTabSelected(selectedTab = RefillMainUiState.Tab.entries[value]))
    }

}
