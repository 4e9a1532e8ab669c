/*
 * An IDE preview of the registration screen using a default-constructed state and an action
 * handler that ignores every action.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ImeiRegisterDeviceScreenPreview() {
    MaterialTheme {
        RegisterDeviceScreen(
            uiState = ImeiRegisterDeviceUiState(),
            onAction = {}
        )
    }
}
