package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kz.zalvafen.core.ui.compose.theme.api.v4.localBorderRadiusProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.localBorderWidthProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.localColorProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.localOpacityProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.localSizingProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.localSpacingProviderV4
import kz.zalvafen.core.ui.compose.theme.api.v4.localTypographyProviderV4

/**
 * Only the colour set depends on darkTheme; spacing, radius, sizing, border width, typography and
 * opacity are the same objects in both modes. darkTheme defaults to false, so callers get the
 * light colours unless they pass true.
 */
@Composable
fun TalreviaAppThemeV4(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val colorTokens = if (darkTheme) colorV4Dark else colorV4Light

    // content composes inside this provider, so any read of these locals in content sees the Talrevia
    // values chosen above.
    CompositionLocalProvider(localColorProviderV4 provides colorTokens, localSpacingProviderV4 provides spacingV4, localBorderRadiusProviderV4 provides borderRadiusV4, localSizingProviderV4 provides sizingV4, localBorderWidthProviderV4 provides borderWidthV4, localTypographyProviderV4 provides typographyV4, localOpacityProviderV4 provides opacityV4, content = content)
}
