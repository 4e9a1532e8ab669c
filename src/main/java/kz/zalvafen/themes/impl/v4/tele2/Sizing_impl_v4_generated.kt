/*
 * Supplies SizingV4 as one object of fixed Dp values: three control heights (28 to 54 dp) and four
 * icon sizes (16 to 72 dp).
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v4.SizingV4

val sizingV4: SizingV4 = object : SizingV4 {
    override val controlHeightLarge: Dp = 54.dp
    override val controlHeightMedium: Dp = 36.dp
    override val controlHeightSmall: Dp = 28.dp
    override val iconLarge: Dp = 48.dp
    override val iconMedium: Dp = 24.dp
    override val iconSmall: Dp = 16.dp
    override val iconXLarge: Dp = 72.dp
}
