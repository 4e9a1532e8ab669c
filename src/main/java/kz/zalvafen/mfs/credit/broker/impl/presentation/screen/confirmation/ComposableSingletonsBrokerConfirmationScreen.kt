/*
 * Wraps the confirmation screen in mock state and a no-op action handler, then renders that
 * content inside the app theme for preview.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

val brokerConfirmationScreenContent: @Composable () -> Unit = {
    BrokerConfirmationScreen(
        uiState = mockUiState(),
        onAction = {},
    )
}

val brokerConfirmationScreenPreview: @Composable () -> Unit = {
    Tele2AppTheme {
        brokerConfirmationScreenContent()
    }
}
