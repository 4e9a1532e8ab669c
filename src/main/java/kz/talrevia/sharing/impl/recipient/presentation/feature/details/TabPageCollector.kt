/*
 * Keeps the selected tab name in step with the page indices emitted by a flow.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class TabPageCollector(
    private val uiState: SharingRecipientDetailsUiState,
    private val selectedTab: MutableState<String>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each emitted page index is used directly as a position in uiState.tabs.
        selectedTab.value = uiState.tabs[value]
    }
}
