/*
 * Declares the two V4 border widths, hairline and control, as Dp.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.ui.unit.Dp

interface BorderWidthV4 {
    abstract val borderWidthHairline: Dp

    abstract val borderWidthControl: Dp
}
