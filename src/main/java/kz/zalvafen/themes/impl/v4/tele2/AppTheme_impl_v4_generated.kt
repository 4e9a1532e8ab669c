/*
 * Wraps composable content in a theme that picks a light or dark color set. It provides those
 * colors together with six fixed token sets through composition locals, which content reads from
 * the Local…V4 providers. A nested call overrides them for its own subtree.
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import kz.zalvafen.core.ui.compose.theme.api.v4.LocalBorderRadiusProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.LocalBorderWidthProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.LocalColorProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.LocalOpacityProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.LocalSizingProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.LocalSpacingProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.LocalTypographyProviderV4

@Composable
public fun Tele2AppThemeV4(
    dark: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Color is the only token that depends on dark; with the default false the light palette is
    // used.
    val colors = if (dark) colorV4Dark else colorV4Light

    // Each provides binds one token set, so content composed inside sees all seven at once.
    CompositionLocalProvider(
        LocalColorProviderV4 provides colors,
        LocalSpacingProviderV4 provides spacingV4,
        LocalBorderRadiusProviderV4 provides borderRadiusV4,
        LocalSizingProviderV4 provides sizingV4,
        LocalBorderWidthProviderV4 provides borderWidthV4,
        LocalTypographyProviderV4 provides typographyV4,
        LocalOpacityProviderV4 provides opacityV4,
        content = content,
    )
}
