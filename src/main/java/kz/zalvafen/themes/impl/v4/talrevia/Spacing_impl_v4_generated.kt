package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v4.SpacingV4

/**
 * Defines the spacing scale for SpacingV4, where each step number divided by 100 and multiplied by
 * 4 gives its dp; for example, space600 is 24.
 */
val spacingV4: SpacingV4 = object : SpacingV4 {
    override val space100: Dp = 4.dp
    override val space200: Dp = 8.dp
    override val space300: Dp = 12.dp
    override val space400: Dp = 16.dp
    override val space600: Dp = 24.dp
    override val space800: Dp = 32.dp
}
