package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import androidx.compose.runtime.Composable

/**
 * Renders the conditions screen with a default state and a no-op action handler.
 */
internal object ComposableSingletonsAsyqConditionsScreenKt {
    /**
     * Uses the default state and a navigation handler that does nothing.
     */
    val lambda: @Composable () -> Unit = @Composable {
        AsyqConditionsScreen(
            uiState = AsyqConditionsUiState(),
            onAction = { }
        )
    }
}
