/*
 * Preview lambda that renders the info sheet with default state and a no-op callback.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import androidx.compose.runtime.Composable

internal val imeiInfoBottomSheetScreenPreview: @Composable () -> Unit = {
    ImeiInfoBottomSheetScreen(ImeInfoBottomSheetUiState(), {})
}
