/*
 * Maps each emitted tab index to an OnSelectedTab action, using tab names from the state captured
 * at construction. Index 0 is the conditions page, and an out-of-range index throws.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kotlinx.coroutines.flow.FlowCollector

internal class SharingDonorTabCollector(
    private val onAction: (SharingDonorDetailsAction) -> Unit,
    private val uiState: SharingDonorDetailsUiState,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onAction(
            SharingDonorDetailsAction.OnSelectedTab(
                selectedTabName = uiState.tabs[value],
                // The first tab holds the conditions
                isConditionsPage = value == 0
            )
        )
    }
}
