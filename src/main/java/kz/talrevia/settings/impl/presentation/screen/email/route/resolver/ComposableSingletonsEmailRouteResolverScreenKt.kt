/*
 * Holds one reusable composable that draws the email route resolver screen with a default UI
 * state.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import androidx.compose.runtime.Composable

@Suppress("ClassName")
internal object ComposableSingletonsEmailRouteResolverScreenKt {
    /**
     * The empty handler drops every action the screen sends.
     */
    internal val lambda: @Composable () -> Unit = {
        EmailRouteResolverScreen(
            uiState = EmailRouteResolverUiState(),
            onAction = {},
        )
    }
}
