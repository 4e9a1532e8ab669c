/*
 * Lists talrevia's size scale as a SizingV3 object, where each step's value is its number divided
 * by 100, times 4dp: 1200 gives 48dp and 1800 gives 72dp. The scale skips 700 and 900 to 1100.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.unit.Dp

import kz.zalvafen.core.ui.compose.theme.api.v3.SizingV3

/**
 * [SizingV3] implementation for brand `talrevia`.
 */
public val sizingV3 : SizingV3 = object : SizingV3 {
    override val brandSize0 : Dp = Dp(value = 0.0F)
    override val brandSize100 : Dp = Dp(value = 4.0F)
    override val brandSize150 : Dp = Dp(value = 6.0F)
    override val brandSize200 : Dp = Dp(value = 8.0F)
    override val brandSize300 : Dp = Dp(value = 12.0F)
    override val brandSize400 : Dp = Dp(value = 16.0F)
    override val brandSize500 : Dp = Dp(value = 20.0F)
    override val brandSize600 : Dp = Dp(value = 24.0F)
    override val brandSize800 : Dp = Dp(value = 32.0F)
    override val brandSize1200 : Dp = Dp(value = 48.0F)
    override val brandSize1600 : Dp = Dp(value = 64.0F)
    override val brandSize1800 : Dp = Dp(value = 72.0F)
    override val brandSize2000 : Dp = Dp(value = 80.0F)
    // 050 is declared last but is the smallest nonzero size at 2dp; callers read fields by name,
    // so the declaration order has no effect.
    override val brandSize050 : Dp = Dp(value = 2.0F)
}
