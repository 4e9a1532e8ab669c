/*
 * Sets up the Talrevia v4 design tokens for a block of Compose UI. It picks the dark or light
 * color set and provides it through the v4 composition locals. The single spacing, radius, sizing,
 * border-width, typography and opacity sets go through the same locals.
 */
package kz.zalvafen.themes.impl.v4.talrevia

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
fun TalreviaAppThemeV4(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    // darkTheme defaults to false, so callers that pass nothing get colorV4Light; only color
    // switches here, and every other token set is the same in both modes.
    val colorTokens = if (darkTheme) colorV4Dark else colorV4Light

    // content composes inside this provider, so any read of these locals in content sees the Talrevia
    // values chosen above.
    CompositionLocalProvider(LocalColorProviderV4 provides colorTokens, LocalSpacingProviderV4 provides spacingV4, LocalBorderRadiusProviderV4 provides borderRadiusV4, LocalSizingProviderV4 provides sizingV4, LocalBorderWidthProviderV4 provides borderWidthV4, LocalTypographyProviderV4 provides typographyV4, LocalOpacityProviderV4 provides opacityV4, content = content)
}
