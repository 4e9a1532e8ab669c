package kz.zalvafen.delivery.impl.presentation.screen.city

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Lambdas kept in this object are built once and shared by every use instead of being recreated
 * each time.
 */
internal object ComposableSingletonsSelectCityScreenKt {
    // Renders SelectCityScreen with a default state and a no-op action handler.
    internal val selectCityScreenPreview: @Composable () -> Unit = {
        val state = SelectCityUiState()
        val onAction = remember<(SelectCityAction) -> Unit> {
            {}
        }
        SelectCityScreen(
            uiState = state,
            onAction = onAction,
        )
    }
}
