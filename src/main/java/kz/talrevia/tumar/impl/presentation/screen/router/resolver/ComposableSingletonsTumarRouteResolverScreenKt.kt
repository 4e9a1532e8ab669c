package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import androidx.compose.runtime.Composable

// Screen content with the default state and a no-op action handler.
internal val tumarRouteResolverScreenDefaultContent: @Composable () -> Unit = {
    TumarRouteResolverScreen(
        uiState = TumarRouteResolverUiState(),
        onAction = {},
    )
}
