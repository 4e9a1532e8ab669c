package kz.talrevia.settings.impl.presentation.screen.imei.rename

import androidx.compose.runtime.Composable
import kz.talrevia.settings.impl.presentation.widget.shimmer.imei.rename.RenameDeviceShimmerWidget

/**
 * Shimmer placeholder shown in place of the screen; takes no state.
 */
internal val lambda1662202214: @Composable (() -> Unit) = @Composable {
    RenameDeviceShimmerWidget()
}

/**
 * Screen with default state; actions go to a no-op handler.
 */
internal val lambda2009871952: @Composable (() -> Unit) = @Composable {
    RenameDeviceScreen(
        uiState = ImeiRenameDeviceUiState(),
        onAction = {},
    )
}
