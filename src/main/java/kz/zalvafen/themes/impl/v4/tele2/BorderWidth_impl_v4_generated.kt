/*
 * Supplies the two fixed border widths of the V4 contract.
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v4.BorderWidthV4

/**
 * Border width implementation for V4 design system.
 */
public val borderWidthV4: BorderWidthV4 =
    object : BorderWidthV4 {
        // Hairline is drawn one physical pixel wide at any density.
        override val borderWidthHairline = Dp.Hairline
        // Unlike the hairline, this width scales with density: 1.5 dp is 3 px at density 2.
        override val borderWidthControl = 1.5.dp
    }
