/*
 * Spacing steps in Dp, read through LocalAppThemeV4.spacing; the scale has no 500 or 700 step.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.ui.unit.Dp

interface SpacingV4 {
    abstract val space100: Dp
    abstract val space200: Dp
    abstract val space300: Dp
    abstract val space400: Dp
    abstract val space600: Dp
    abstract val space800: Dp
}
