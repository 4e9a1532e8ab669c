package kz.zalvafen.themes.impl.v3.talrevia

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
 * Always provides the light colour set; nothing here switches on a dark mode. Components read
 * these tokens only inside this provider's scope, so content must be called within it.
 */
@Composable
public fun TalreviaAppThemeV3(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localColorProviderV3 provides colorV3Light,
        localSpacingProviderV3 provides spacingV3,
        localBorderRadiusProviderV3 provides borderRadiusV3,
        localSizingProviderV3 provides sizingV3,
        localBoxShadowProviderV3 provides boxShadowV3,
        localBorderWidthProviderV3 provides borderWidthV3,
        localTypographyProviderV3 provides typographyV3,
        content = content,
    )
}
