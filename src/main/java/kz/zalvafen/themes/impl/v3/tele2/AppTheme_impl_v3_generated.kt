package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import kz.zalvafen.core.ui.compose.theme.api.v3.localBorderRadiusProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.localBorderWidthProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.localBoxShadowProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.localColorProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.localSizingProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.localSpacingProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.localTypographyProviderV3

/**
 * Always installs the light palette, because nothing here checks dark mode. The unqualified tokens
 * resolve within this package, so this theme never picks up the same-named talrevia values.
 */
@Composable
fun Tele2AppThemeV3(content: @Composable () -> Unit) {
    val colorSystem = colorV3Light
    // All seven tokens are provided in one call, so content reads every token from the same brand.
    CompositionLocalProvider(
        localColorProviderV3 provides colorSystem,
        localSpacingProviderV3 provides spacingV3,
        localBorderRadiusProviderV3 provides borderRadiusV3,
        localSizingProviderV3 provides sizingV3,
        localBoxShadowProviderV3 provides boxShadowV3,
        localBorderWidthProviderV3 provides borderWidthV3,
        localTypographyProviderV3 provides typographyV3,
        content = content,
    )
}
