/*
 * Wraps UI content in the talrevia v3 theme by binding seven composition locals to this package's
 * token objects, so composables inside content that read those locals get talrevia values.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalBorderRadiusProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalBorderWidthProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalBoxShadowProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalColorProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalSizingProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalSpacingProviderV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalTypographyProviderV3

@Composable
public fun TalreviaAppThemeV3(
    content: @Composable () -> Unit,
) {
    // All seven locals are bound in one call and become visible to content together; composables
    // outside this call keep whatever value an enclosing provider or the local's default gives.
    CompositionLocalProvider(
        LocalColorProviderV3 provides colorV3Light,
        LocalSpacingProviderV3 provides spacingV3,
        LocalBorderRadiusProviderV3 provides borderRadiusV3,
        LocalSizingProviderV3 provides sizingV3,
        LocalBoxShadowProviderV3 provides boxShadowV3,
        LocalBorderWidthProviderV3 provides borderWidthV3,
        LocalTypographyProviderV3 provides typographyV3,
        content = content,
    )
}
