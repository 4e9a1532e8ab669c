/*
 * Renders the donor details screen with a default UI state and a handler that ignores every
 * action.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import androidx.compose.runtime.Composable

@Composable
internal fun SharingDonorDetailsScreenContent() {
    SharingDonorDetailsScreen(
        uiState = SharingDonorDetailsUiState(),
        handleAction = {}
    )
}
