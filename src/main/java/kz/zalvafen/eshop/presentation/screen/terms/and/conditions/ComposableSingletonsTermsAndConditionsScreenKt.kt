/*
 * Holds reusable composable lambdas: two lazy-list items that add vertical gaps sized from the
 * theme's spacing scale, and a preview that renders the screen with a default state and an action
 * handler that ignores every action.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/** Composable lambdas shared by [TermsAndConditionsScreen]. */
object ComposableSingletonsTermsAndConditionsScreenKt {
    /**
     * Spacing is read from the theme at render time, so the gap follows whichever theme provider
     * wraps the list.
     */
    internal val smallSpacerItem:
        @Composable
        LazyItemScope.() -> Unit =
            {
                Spacer(
                    modifier = Modifier.height(height = LocalAppThemeV3.spacing.brandSpace400)
                )
            }

    /**
     * Same as the small spacer but uses the brandSpace800 step.
     */
    internal val largeSpacerItem:
        @Composable
        LazyItemScope.() -> Unit =
            {
                Spacer(
                    modifier = Modifier.height(height = LocalAppThemeV3.spacing.brandSpace800)
                )
            }

    /** @see TermsAndConditionsScreen */
    internal val termsAndConditionsScreenPreview:
        @Composable
        () -> Unit =
            {
                TermsAndConditionsScreen(
                    uiState = TermsAndConditionsUiState(),
                    onAction = {}
                )
            }
}
