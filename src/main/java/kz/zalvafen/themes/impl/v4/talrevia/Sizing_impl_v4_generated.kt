package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v4.SizingV4

/**
 * Provides fixed dp sizes for SizingV4 in one shared object: control heights of 28, 36 and 54, and
 * icon sizes of 16, 24, 48 and 72.
 */
val sizingV4: SizingV4 = object : SizingV4 {
    override val controlHeightLarge: Dp = 54.dp
    override val controlHeightMedium: Dp = 36.dp
    override val controlHeightSmall: Dp = 28.dp
    override val iconLarge: Dp = 48.dp
    override val iconMedium: Dp = 24.dp
    override val iconSmall: Dp = 16.dp
    override val iconXLarge: Dp = 72.dp
}
