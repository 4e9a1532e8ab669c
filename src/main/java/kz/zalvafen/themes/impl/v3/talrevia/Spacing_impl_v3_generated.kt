/*
 * Gives talrevia's spacing scale as a SpacingV3 object, using the same rule as the size scale: the
 * step number divided by 100, times 4dp. For example, 700 gives 28dp.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.unit.Dp

import kz.zalvafen.core.ui.compose.theme.api.v3.SpacingV3

/**
 * [SpacingV3] implementation for brand `talrevia`.
 */
public val spacingV3 : SpacingV3 = object : SpacingV3 {
    override val brandSpace0 : Dp = Dp(value = 0.0F)
    override val brandSpace100 : Dp = Dp(value = 4.0F)
    override val brandSpace150 : Dp = Dp(value = 6.0F)
    override val brandSpace200 : Dp = Dp(value = 8.0F)
    override val brandSpace300 : Dp = Dp(value = 12.0F)
    override val brandSpace400 : Dp = Dp(value = 16.0F)
    override val brandSpace500 : Dp = Dp(value = 20.0F)
    override val brandSpace600 : Dp = Dp(value = 24.0F)
    override val brandSpace700 : Dp = Dp(value = 28.0F)
    override val brandSpace800 : Dp = Dp(value = 32.0F)
    // 050 is declared last yet is 2dp, below 100; unlike sizing, spacing has a 700 step and stops
    // at 800.
    override val brandSpace050 : Dp = Dp(value = 2.0F)
}
