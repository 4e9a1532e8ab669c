/*
 * Implements SizingV3 as one immutable object of fixed Dp values, so callers read component sizes
 * from this shared instance instead of computing them.
 */
package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.SizingV3

val sizingV3: SizingV3 =
    object : SizingV3 {
        override val brandSize0: Dp = 0.0.dp
        override val brandSize100: Dp = 4.0.dp
        override val brandSize150: Dp = 6.0.dp
        override val brandSize200: Dp = 8.0.dp
        override val brandSize300: Dp = 12.0.dp
        override val brandSize400: Dp = 16.0.dp
        override val brandSize500: Dp = 20.0.dp
        override val brandSize600: Dp = 24.0.dp
        override val brandSize800: Dp = 32.0.dp
        override val brandSize1200: Dp = 48.0.dp
        override val brandSize1600: Dp = 64.0.dp
        override val brandSize1800: Dp = 72.0.dp
        override val brandSize2000: Dp = 80.0.dp
        // Each value is its suffix divided by 25, so 1200 gives 48dp and 050 gives 2dp. This
        // smallest step is listed last, not in size order.
        override val brandSize050: Dp = 2.0.dp
    }
