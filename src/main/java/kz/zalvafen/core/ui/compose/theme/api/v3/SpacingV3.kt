/*
 * Declares the V3 spacing scale, brandSpace0 through brandSpace800, as Dp values an implementation
 * supplies. Composables read it through LocalAppThemeV3.spacing.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.unit.Dp

interface SpacingV3 {
    abstract val brandSpace0: Dp

    abstract val brandSpace050: Dp

    abstract val brandSpace100: Dp

    abstract val brandSpace150: Dp

    abstract val brandSpace200: Dp

    abstract val brandSpace300: Dp

    abstract val brandSpace400: Dp

    abstract val brandSpace500: Dp

    abstract val brandSpace600: Dp

    abstract val brandSpace700: Dp

    abstract val brandSpace800: Dp
}
