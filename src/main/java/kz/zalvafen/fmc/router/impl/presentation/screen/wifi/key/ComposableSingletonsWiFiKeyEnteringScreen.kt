/*
 * Keeps composable lambdas as object-level vals so each is created once and reused, one drawing
 * the loading view and one drawing the screen with sample state.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWiFiKeyEnteringScreenKt {

    internal val loadingContent: @Composable () -> Unit = {
        WiFiKeyEnteringLoading()
    }

    // Sample content for the screen preview
    internal val previewContent: @Composable () -> Unit = {
        WiFiKeyEnteringScreen(
            WiFiKeyEnteringUiState(wiFiKeyValue = "123"),
            {},
        )
    }
}
