/*
 * Turns each emitted tab index into an OnSelectedTab action. The tab is taken from uiState.tabs,
 * and only index 0 counts as tab 1: index 2 sends tabs[2] with isTab1Selected false.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import kotlinx.coroutines.flow.FlowCollector

internal class TabSelectionCollector(
    private val onAction: (SharingDonorDetailsAction) -> Unit,
    private val uiState: SharingDonorDetailsUiState,
) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        onAction(
            SharingDonorDetailsAction.OnSelectedTab(
                tab = uiState.tabs[index],
                isTab1Selected = index == 0,
            )
        )
    }
}
