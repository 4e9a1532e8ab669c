/*
 * Declares the V3 sizing scale as Dp values that an implementation must supply, named brandSize0
 * through brandSize2000. Composables read the provided instance through LocalAppThemeV3.sizing.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.unit.Dp

interface SizingV3 {
    abstract val brandSize0: Dp

    abstract val brandSize050: Dp

    abstract val brandSize100: Dp

    abstract val brandSize150: Dp

    abstract val brandSize200: Dp

    abstract val brandSize300: Dp

    abstract val brandSize400: Dp

    abstract val brandSize500: Dp

    abstract val brandSize600: Dp

    abstract val brandSize800: Dp

    abstract val brandSize1200: Dp

    abstract val brandSize1600: Dp

    abstract val brandSize1800: Dp

    abstract val brandSize2000: Dp
}
