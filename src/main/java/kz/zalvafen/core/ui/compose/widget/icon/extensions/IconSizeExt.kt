/*
 * Maps each ColoredIconSize to padding and corner-radius values from the current LocalAppThemeV3
 * theme, so both getters work only inside composition.
 */
package kz.zalvafen.core.ui.compose.widget.icon.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize

/**
 * Padding rises one spacing token per size step, from brandSpace100 for Small to brandSpace400 for
 * XLarge. The when has no else branch, so a new size will not compile until it is mapped here.
 */
val ColoredIconSize.padding: Dp
    @Composable get() {
    return when (this) {
        ColoredIconSize.Small -> LocalAppThemeV3.spacing.brandSpace100
        ColoredIconSize.Medium -> LocalAppThemeV3.spacing.brandSpace200
        ColoredIconSize.Large -> LocalAppThemeV3.spacing.brandSpace300
        ColoredIconSize.XLarge -> LocalAppThemeV3.spacing.brandSpace400
    }
}

/**
 * Each size takes its own icon-view border-radius token from the theme.
 */
val ColoredIconSize.borderRadius: Dp
    @Composable get() {
    return when (this) {
        ColoredIconSize.Small -> LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewSmall
        ColoredIconSize.Medium -> LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewMedium
        ColoredIconSize.Large -> LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewLarge
        ColoredIconSize.XLarge -> LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewXLarge
    }
}
