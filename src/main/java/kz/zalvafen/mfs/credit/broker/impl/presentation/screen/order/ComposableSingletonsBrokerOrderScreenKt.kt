/*
 * Preview of the order screen inside the app theme, drawn from mock state with an action handler
 * that does nothing.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Preview
@Composable
private fun BrokerOrderScreenPreview() {
    Tele2AppTheme {
        BrokerOrderScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}
