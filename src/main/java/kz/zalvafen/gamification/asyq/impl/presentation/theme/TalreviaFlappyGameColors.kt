/*
 * Supplies every colour and drawable of FlappyGameColors for one operator, and serves as the
 * fallback value of FlappyGameColorProvider when no FlappyGameTheme is above a composable. Colours
 * are built from hex strings with android.graphics.Color.parseColor and wrapped in Compose Color.
 * Drawables are plain R.drawable ids, and several seasonal slots reuse a default resource. As a
 * Kotlin object, all values are created once, on the object's first access, and then shared by
 * every reader.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.theme

import android.annotation.SuppressLint
import androidx.compose.ui.graphics.Color

import kz.zalvafen.gamification.asyq.impl.R

/**
 * Silences the lint check named ConflictingOnColor for the whole object.
 */
@SuppressLint("ConflictingOnColor")
internal object TalreviaFlappyGameColors : FlappyGameColors {

    // Pipes
    override val pipeColor = Color(
        android.graphics.Color.parseColor("#E73389")
    )

    /**
     * parseColor turns a six-digit #RRGGBB string into an ARGB int with alpha 0xFF, so every
     * colour here is opaque; a malformed string throws IllegalArgumentException, which would
     * surface when the object is first initialised.
     */
    override val pipeCoverColor = Color(
        android.graphics.Color.parseColor("#D12E7C")
    )

    // Header background
    override val headerColor = Color(
        android.graphics.Color.parseColor("#465768")
    )

    // White text color
    override val textColor = Color(
        android.graphics.Color.parseColor("#FFFFFF")
    )

    // Modal background
    override val modalBackgroundColor = Color(
        android.graphics.Color.parseColor("#FFFFFF")
    )

    // Dot enabled
    override val dotsEnabledColor = Color(
        android.graphics.Color.parseColor("#FFFFFF")
    )

    // Dot disabled
    override val dotsDisabledColor = Color(
        android.graphics.Color.parseColor("#B6C1CC")
    )

    /**
     * Same hex value as pipeColor and gameOverMarkerColor, so changing one does not change the
     * others.
     */
    override val firstPlaceColor = Color(
        android.graphics.Color.parseColor("#E73389")
    )

    override val firstPlaceBorderColor = Color(
        android.graphics.Color.parseColor("#C42B74")
    )

    override val highlightColor = Color(
        android.graphics.Color.parseColor("#F07EB5")
    )

    /**
     * Same hex value as winterButtonPressedColor, springButtonPressedColor and
     * autumnButtonPressedColor; each is a separate property and must be changed on its own.
     */
    override val buttonPrimaryPressedColor = Color(
        android.graphics.Color.parseColor("#106073")
    )

    override val gameOverMarkerColor = Color(
        android.graphics.Color.parseColor("#E73389")
    )

    /**
     *  Default theme
     */

    override val defaultPrimaryColor = Color(
        android.graphics.Color.parseColor("#0E7D97")
    )
    /**
     * Divider and shadow share one value in the default group.
     */
    override val defaultDividerColor = Color(
        android.graphics.Color.parseColor("#76C9D7")
    )
    override val defaultShadowColor = Color(
        android.graphics.Color.parseColor("#76C9D7")
    )
    override val defaultBackgroundColor = Color(
        android.graphics.Color.parseColor("#AAD5DB")
    )
    override val defaultErrorIconColor = Color(
        android.graphics.Color.parseColor("#A7D3D8")
    )

    /**
     *  Winter theme
     */

    override val winterPrimaryColor = Color(
        android.graphics.Color.parseColor("#5F88B3")
    )
    override val winterButtonPressedColor = Color(
        android.graphics.Color.parseColor("#106073")
    )
    override val winterDividerColor = Color(
        android.graphics.Color.parseColor("#D6F1FF")
    )
    override val winterShadowColor = Color(
        android.graphics.Color.parseColor("#A4A4C6")
    )
    override val winterBackgroundColor = Color(
        android.graphics.Color.parseColor("#C1C1D8")
    )
    /**
     * Equal to winterBackgroundColor.
     */
    override val winterErrorIconColor = Color(
        android.graphics.Color.parseColor("#C1C1D8")
    )

    /**
     *  Spring theme
     */
    override val springPrimaryColor = Color(
        android.graphics.Color.parseColor("#4DA1CB")
    )
    override val springButtonPressedColor = Color(
        android.graphics.Color.parseColor("#106073")
    )
    override val springDividerColor = Color(
        android.graphics.Color.parseColor("#98DDFF")
    )
    override val springShadowColor = Color(
        android.graphics.Color.parseColor("#8CD9FF")
    )
    override val springBackgroundColor = Color(
        android.graphics.Color.parseColor("#B8E5FB")
    )

    /**
     * Equal to springBackgroundColor.
     */
    override val springErrorIconColor = Color(
        android.graphics.Color.parseColor("#B8E5FB")
    )

    /**
     * Declared among the spring values but overrides the default-group loadingTextColor of the
     * interface; the order of overrides inside the object has no effect.
     */
    override val loadingTextColor = Color(
        android.graphics.Color.parseColor("#476E98")
    )

    /**
     *  Autumn theme
     */
    override val autumnPrimaryColor = Color(
        android.graphics.Color.parseColor("#3E83A4")
    )
    override val autumnButtonPressedColor = Color(
        android.graphics.Color.parseColor("#106073")
    )
    override val autumnDividerColor = Color(
        android.graphics.Color.parseColor("#94CCE7")
    )
    override val autumnShadowColor = Color(
        android.graphics.Color.parseColor("#94CCE7")
    )
    override val autumnBackgroundColor = Color(
        android.graphics.Color.parseColor("#B0D5FC")
    )
    /**
     * Autumn divider, shadow and error icon all use the same value.
     */
    override val autumnErrorIconColor = Color(
        android.graphics.Color.parseColor("#94CCE7")
    )

    /**
     *  Default Drawables
     */
    override val defaultSubscriptionImageRes = R.drawable.ic_subsription_default_talrevia
    override val defaultLockRes = R.drawable.ic_lock_default_talrevia
    override val defaultQuitImageRes = R.drawable.ic_quit_default_talrevia
    override val defaultBackImageRes = R.drawable.ic_back_default_talrevia
    override val defaultPlayerRes = R.drawable.img_asyq_default_talrevia
    override val defaultBackgroundRes = R.drawable.img_full_backstage_default_talrevia
    override val defaultRatingBackstageRes = R.drawable.img_rating_backstage_default_talrevia
    override val defaultOnboardingImageRes = R.drawable.img_onboarding_default_talrevia

    /**
     *  Winter Drawables
     */
    override val winterQuitImageRes = R.drawable.ic_quit_winter_talrevia
    override val winterBackImageRes = R.drawable.ic_back_winter_talrevia
    override val winterPlayerRes = R.drawable.img_asyq_winter_talrevia
    override val winterBackgroundRes = R.drawable.img_full_backstage_winter_talrevia
    /**
     * Winter, spring and autumn all point their rating backstage at the default-group drawable
     * rather than a seasonal one.
     */
    override val winterRatingBackstageRes = R.drawable.img_rating_backstage_default_talrevia
    override val winterSubscriptionImageRes = R.drawable.ic_subsription_winter_talrevia
    /**
     * Only winter provides a snow image.
     */
    override val winterSnowImageRes = R.drawable.img_snow_winter_talrevia

    /**
     *  Spring Drawables
     */
    override val springQuitImageRes = R.drawable.ic_quit_spring_talrevia
    override val springBackImageRes = R.drawable.ic_back_spring_talrevia
    override val springPlayerRes = R.drawable.img_asyq_spring_talrevia
    override val springBackgroundRes = R.drawable.img_full_backstage_spring_talrevia
    override val springRatingBackstageRes = R.drawable.img_rating_backstage_default_talrevia
    override val springSubscriptionImageRes = R.drawable.ic_subsription_spring_talrevia

    /**
     *  Autumn Drawables
     */
    override val autumnQuitImageRes = R.drawable.ic_quit_autumn_talrevia
    override val autumnBackImageRes = R.drawable.ic_back_autumn_talrevia
    /**
     * Autumn reuses the default player image, whereas winter and spring have their own.
     */
    override val autumnPlayerRes = R.drawable.img_asyq_default_talrevia
    override val autumnBackgroundRes = R.drawable.img_full_backstage_autumn_talrevia
    override val autumnRatingBackstageRes = R.drawable.img_rating_backstage_default_talrevia
    override val autumnSubscriptionImageRes = R.drawable.ic_subsription_autumn_talrevia
}
