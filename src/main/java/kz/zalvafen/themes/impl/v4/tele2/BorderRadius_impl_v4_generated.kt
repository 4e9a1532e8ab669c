/*
 * Supplies fixed corner radii for the border radius contract, from 12 dp to 28 dp, plus a fully
 * rounded shape.
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v4.BorderRadiusV4

/**
 * Border radius implementation for V4 design system.
 */
public val borderRadiusV4: BorderRadiusV4 =
    object : BorderRadiusV4 {
        override val radiusSmall = 12.dp
        override val radiusMedium = 16.dp
        override val radiusLarge = 22.dp
        override val radiusXLarge = 28.dp
        // This is a Shape rather than a Dp. CircleShape rounds each corner by half the shorter
        // side, so a 40 dp tall chip gets 20 dp corners at any width.
        override val radiusCapsule: Shape = CircleShape
    }
