/*
 * Declares the V4 corner radii as Dp, plus a capsule radius given as a ready Shape rather than a
 * Dp.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

interface BorderRadiusV4 {
    abstract val radiusSmall: Dp

    abstract val radiusMedium: Dp

    abstract val radiusLarge: Dp

    abstract val radiusXLarge: Dp

    abstract val radiusCapsule: Shape
}
