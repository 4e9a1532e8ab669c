/*
 * Dp sizes for icons and control heights, read through LocalAppThemeV4.sizing from whichever
 * implementation the theme provides.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.ui.unit.Dp

interface SizingV4 {
    abstract val iconSmall: Dp
    abstract val iconMedium: Dp
    abstract val iconLarge: Dp
    abstract val iconXLarge: Dp
    abstract val controlHeightSmall: Dp
    abstract val controlHeightMedium: Dp
    abstract val controlHeightLarge: Dp
}
