package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import androidx.compose.runtime.Composable

// Screen with the default state and an action handler that ignores every action
internal val selectTariffScreenLambda: @Composable () -> Unit = {
    val state = SelectTariffUiState()
    SelectTariffScreen(
        uiState = state,
        onAction = {},
    )
}
