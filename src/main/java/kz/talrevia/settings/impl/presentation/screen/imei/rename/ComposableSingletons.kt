/*
 * Holds two composable lambdas as top-level values: a loading placeholder that draws the rename
 * shimmer, and a screen preview.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import androidx.compose.runtime.Composable
import kz.talrevia.settings.impl.presentation.widget.shimmer.imei.rename.RenameDeviceShimmerWidget

internal val renameDeviceLoadingShimmer: @Composable (() -> Unit) = @Composable {
    RenameDeviceShimmerWidget()
}

internal val renameDeviceScreenPreview: @Composable (() -> Unit) = @Composable {
    // Default state and a no-op action handler let the preview render with no view model.
    RenameDeviceScreen(
        uiState = ImeiRenameDeviceUiState(),
        onAction = {},
    )
}
