package kz.zalvafen.esign.impl.presentation.screen.status

import androidx.compose.runtime.Composable

/**
 * Holds one composable lambda rendering EsignStatusScreen with default state and no-op actions.
 */
internal object ComposableSingletonsEsignStatusScreen {

    // Preview content: default state with a no-op action handler
    val lambda: @Composable () -> Unit = {
        EsignStatusScreen(
            EsignStatusUiState(),
            {},
        )
    }
}
