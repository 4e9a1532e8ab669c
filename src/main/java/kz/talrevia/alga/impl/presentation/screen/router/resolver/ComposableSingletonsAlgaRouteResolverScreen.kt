package kz.talrevia.alga.impl.presentation.screen.router.resolver

import androidx.compose.runtime.Composable

/**
 * Stored in an object so the single lambda instance is created once and reused rather than rebuilt
 * on each use.
 */
internal object `ComposableSingletons$AlgaRouteResolverScreenKt` {
    // Renders the resolver screen with the default state and an action handler that ignores every action.
    internal val routeResolverScreenPreview: @Composable () -> Unit = {
        AlgaRouteResolverScreen(
            AlgaRouteResolverUiState(),
            {}
        )
    }
}
