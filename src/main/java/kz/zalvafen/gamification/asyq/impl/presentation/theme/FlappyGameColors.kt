/*
 * Declares the full palette and image set of the flappy game as one contract: shared Compose
 * colours for pipes, header, text, dots and ranking, then colour groups and drawable resource ids
 * for a default look and for winter, spring and autumn variants. FlappyGameTheme picks one of two
 * operator-specific implementations and exposes it through FlappyGameColorProvider, which falls
 * back to the object in TalreviaFlappyGameColors.kt. UI code reads the active set through
 * LocalAppThemeV3.flappyGameColors.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.theme

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Each implementation must supply every property, so a new member means adding a value to both
 * operator palettes.
 */
interface FlappyGameColors {

    // Pipes
    val pipeColor: Color
    val pipeCoverColor: Color

    // Header background
    val headerColor: Color

    // White text color
    val textColor: Color

    val modalBackgroundColor: Color

    // Dot enabled
    val dotsEnabledColor: Color

    // Dot disabled
    val dotsDisabledColor: Color

    val firstPlaceColor: Color

    val firstPlaceBorderColor: Color

    val highlightColor: Color

    /**
     * The only pressed colour outside the seasonal groups; the default group has no
     * ButtonPressedColor of its own, unlike winter, spring and autumn.
     */
    val buttonPrimaryPressedColor: Color

    val gameOverMarkerColor: Color

    /*  Default theme */
    val defaultPrimaryColor: Color
    val defaultDividerColor: Color
    val defaultShadowColor: Color
    val defaultBackgroundColor: Color
    val defaultErrorIconColor: Color
    /**
     * Listed in the default group, but no seasonal group has a loading text colour.
     */
    val loadingTextColor: Color

    /*  Winter theme */
    val winterPrimaryColor: Color
    val winterButtonPressedColor: Color
    val winterDividerColor: Color
    val winterShadowColor: Color
    val winterBackgroundColor: Color
    val winterErrorIconColor: Color

    /*  Spring theme */
    val springPrimaryColor: Color
    val springButtonPressedColor: Color
    val springDividerColor: Color
    val springShadowColor: Color
    val springBackgroundColor: Color
    val springErrorIconColor: Color

    /*  Autumn theme */
    val autumnPrimaryColor: Color
    val autumnButtonPressedColor: Color
    val autumnDividerColor: Color
    val autumnShadowColor: Color
    val autumnBackgroundColor: Color
    val autumnErrorIconColor: Color

    /**
     *  Drawables
     */

    /**
     *  Default drawables
     */
    @get:DrawableRes
    val defaultQuitImageRes: Int

    @get:DrawableRes
    val defaultBackImageRes: Int

    @get:DrawableRes
    val defaultPlayerRes: Int

    @get:DrawableRes
    val defaultBackgroundRes: Int

    @get:DrawableRes
    val defaultRatingBackstageRes: Int

    @get:DrawableRes
    val defaultOnboardingImageRes: Int

    @get:DrawableRes
    val defaultSubscriptionImageRes: Int

    /**
     * Only the default group has a lock and an onboarding image; no season overrides them.
     */
    @get:DrawableRes
    val defaultLockRes: Int

    /**
     *  Winter theme
     */
    @get:DrawableRes
    val winterQuitImageRes: Int

    @get:DrawableRes
    val winterBackImageRes: Int

    @get:DrawableRes
    val winterPlayerRes: Int

    @get:DrawableRes
    val winterBackgroundRes: Int

    @get:DrawableRes
    val winterRatingBackstageRes: Int

    /**
     * A snow image exists only for winter; no other group declares a matching property.
     */
    @get:DrawableRes
    val winterSnowImageRes: Int

    @get:DrawableRes
    val winterSubscriptionImageRes: Int


    /**
     *  Spring
     */
    @get:DrawableRes
    val springQuitImageRes: Int

    @get:DrawableRes
    val springBackImageRes: Int

    @get:DrawableRes
    val springPlayerRes: Int

    @get:DrawableRes
    val springBackgroundRes: Int

    @get:DrawableRes
    val springRatingBackstageRes: Int

    @get:DrawableRes
    val springSubscriptionImageRes: Int

    /**
     *  Autumn
     */

    @get:DrawableRes
    val autumnQuitImageRes: Int

    @get:DrawableRes
    val autumnBackImageRes: Int

    @get:DrawableRes
    val autumnPlayerRes: Int

    @get:DrawableRes
    val autumnBackgroundRes: Int

    @get:DrawableRes
    val autumnRatingBackstageRes: Int

    @get:DrawableRes
    val autumnSubscriptionImageRes: Int
}
