package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalBorderRadiusProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalBorderWidthProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalBoxShadowProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalColorProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalSizingProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalSpacingProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalTypographyProviderV3

/**
 * Always installs the light palette, because nothing here checks dark mode. The unqualified tokens
 * resolve within this package, so this theme never picks up the same-named talrevia values.
 */
@Composable
fun Tele2AppThemeV3(content: @Composable () -> Unit) {
    val colorSystem = colorV3Light
    // All seven tokens are provided in one call, so content reads every token from the same brand.
    CompositionLocalProvider(
        LocalColorProviderV3 provides colorSystem,
        LocalSpacingProviderV3 provides spacingV3,
        LocalBorderRadiusProviderV3 provides borderRadiusV3,
        LocalSizingProviderV3 provides sizingV3,
        LocalBoxShadowProviderV3 provides boxShadowV3,
        LocalBorderWidthProviderV3 provides borderWidthV3,
        LocalTypographyProviderV3 provides typographyV3,
        content = content,
    )
}
