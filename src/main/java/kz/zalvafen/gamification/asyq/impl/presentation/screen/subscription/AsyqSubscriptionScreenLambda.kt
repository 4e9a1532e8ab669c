package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Subscription screen rendered with the default state and a no-op action handler.
internal val asyqSubscriptionScreenLambda: @Composable () -> Unit = {
    AsyqSubscriptionScreen(
        uiState = AsyqSubscriptionUiState(),
        onAction = { },
        snackbarHostState = remember { SnackbarHostState() },
    )
}
