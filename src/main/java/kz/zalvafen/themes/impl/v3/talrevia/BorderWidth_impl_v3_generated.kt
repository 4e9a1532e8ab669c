/*
 * Holds talrevia's three border widths as a BorderWidthV3 object supplied by TalreviaAppThemeV3.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.unit.Dp

import kz.zalvafen.core.ui.compose.theme.api.v3.BorderWidthV3

/**
 * [BorderWidthV3] implementation for brand `talrevia`.
 */
public val borderWidthV3 : BorderWidthV3 = object : BorderWidthV3 {
    // Each width is its step number divided by 100, times 4dp: 025 gives 1dp, 050 gives 2dp, 100
    // gives 4dp.
    override val brandBorderWidth100 : Dp = Dp(value = 4.0F)
    override val brandBorderWidth025 : Dp = Dp(value = 1.0F)
    override val brandBorderWidth050 : Dp = Dp(value = 2.0F)
}
