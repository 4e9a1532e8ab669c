/*
 * Defines talrevia's corner radii as one fixed BorderRadiusV3 object, which TalreviaAppThemeV3
 * supplies through LocalBorderRadiusProviderV3.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.unit.Dp

import kz.zalvafen.core.ui.compose.theme.api.v3.BorderRadiusV3

/**
 * [BorderRadiusV3] implementation for brand `talrevia`.
 */
public val borderRadiusV3 : BorderRadiusV3 = object : BorderRadiusV3 {
    // Steps 050 and 100 both give 2dp, and steps 200 through 800 all give 4dp, but each is its own
    // field, so editing one leaves the rest unchanged; there is no 500 step.
    override val brandBorderRadius050 : Dp = Dp(value = 2.0F)
    override val brandBorderRadius100 : Dp = Dp(value = 2.0F)
    override val brandBorderRadius200 : Dp = Dp(value = 4.0F)
    override val brandBorderRadius300 : Dp = Dp(value = 4.0F)
    override val brandBorderRadius400 : Dp = Dp(value = 4.0F)
    override val brandBorderRadius600 : Dp = Dp(value = 4.0F)
    override val brandBorderRadius700 : Dp = Dp(value = 4.0F)
    override val brandBorderRadius800 : Dp = Dp(value = 4.0F)
    // 4000dp is far beyond half of any usual component side, and Compose's corner-based shapes
    // shrink corners that exceed the shape's size, so this gives fully rounded ends.
    override val brandBorderRadiusFull : Dp = Dp(value = 4000.0F)
    // Each component has its own radius field even though all of them are 4dp, so one component's
    // corners can be changed without touching the scale or other components.
    override val brandBorderRadiusButton : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusCard : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusBadge : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusCheckbox : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusIconViewSmall : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusIconViewMedium : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusIconViewLarge : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusIconViewXLarge : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusInput : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusEventCardImage : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusSnackbar : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusStoriesImage : Dp = Dp(value = 4.0F)
    override val brandBorderRadiusStoriesBorder : Dp = Dp(value = 4.0F)
}
