package kz.zalvafen.setup.sim.impl.presentation.screen.setup

import androidx.compose.runtime.Composable

/**
 * Single shared instance, so the lambda is built once and reused by every caller.
 */
object `ComposableSingletons$EsimSetupScreenKt` {
    // Renders the eSIM setup screen with a default state and a no-op action handler
    internal val lambda: @Composable () -> Unit = {
        EsimSetupScreen(
            uiState = EsimSetupUiState(),
            onAction = {},
        )
    }
}
