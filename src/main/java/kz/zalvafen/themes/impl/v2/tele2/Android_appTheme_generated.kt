/*
 * Supplies the Tele2 design tokens to Compose content. Tele2AppTheme binds each package-level
 * token value (radii, border widths, shadows, colors, sizing, spacing, typographies) to its
 * composition local, and composables inside content read them from there.
 */
package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalBorderRadiusProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalBorderWidthsProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalBoxShadowProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalColorsProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalSizingProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalSpacingProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalTypographiesProvider

/**
 * Only the content lambda sees these values. Composables outside it get the locals' defaults or
 * whatever an outer provider set.
 */
@Composable
fun Tele2AppTheme(
    content: @Composable () -> Unit
) {
    // All seven locals are bound in one call, so content sees a single consistent token set. A
    // provider nested inside content overrides only the locals it names.
    CompositionLocalProvider(
        LocalBorderRadiusProvider provides borderRadius,
        LocalBorderWidthsProvider provides borderWidths,
        LocalBoxShadowProvider provides boxShadow,
        LocalColorsProvider provides colors,
        LocalSizingProvider provides sizing,
        LocalSpacingProvider provides spacing,
        LocalTypographiesProvider provides typographies,
        content = content,
    )
}
