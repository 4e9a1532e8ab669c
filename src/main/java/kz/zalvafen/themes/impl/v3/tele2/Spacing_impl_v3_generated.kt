/*
 * Implements SpacingV3 as one immutable object of fixed Dp gaps. It uses the same
 * suffix-divided-by-25 scale as the sizing values, but adds a 700 step and stops at 800.
 */
package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.SpacingV3

val spacingV3: SpacingV3 =
    object : SpacingV3 {
        override val brandSpace0: Dp = 0.0.dp
        override val brandSpace100: Dp = 4.0.dp
        override val brandSpace150: Dp = 6.0.dp
        override val brandSpace200: Dp = 8.0.dp
        override val brandSpace300: Dp = 12.0.dp
        override val brandSpace400: Dp = 16.0.dp
        override val brandSpace500: Dp = 20.0.dp
        override val brandSpace600: Dp = 24.0.dp
        // 700 / 25 = 28dp. The sizing object has no 700 step, so the two scales share names only
        // where both define them.
        override val brandSpace700: Dp = 28.0.dp
        override val brandSpace800: Dp = 32.0.dp
        override val brandSpace050: Dp = 2.0.dp
    }
