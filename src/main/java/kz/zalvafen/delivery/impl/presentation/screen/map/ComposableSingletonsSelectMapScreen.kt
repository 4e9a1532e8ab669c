/*
 * Holds a lambda that renders SelectMapScreen with default state and ignored actions.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SelectMapScreenKt` {
    val selectMapScreenPreview: @Composable () -> Unit = {
        SelectMapScreen(uiState = SelectMapUiState(), onAction = {})
    }
}
