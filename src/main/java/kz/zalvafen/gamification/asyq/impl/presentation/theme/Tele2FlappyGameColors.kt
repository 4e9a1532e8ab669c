/*
 * Provides one fixed set of colors and drawable resource ids through the FlappyGameColors
 * interface, so game screens can read them without knowing which implementation they hold. Each
 * color is parsed from a six-digit hex string into an Android color int and then wrapped in a
 * Compose Color. Each image field holds a generated drawable id. Values come in a default group,
 * three seasonal groups and a few shared entries, and nothing here is mutable.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import kz.zalvafen.gamification.asyq.impl.R as Tele2R

/**
 * Being a Kotlin object, all properties are initialized together on first access, so a malformed
 * hex string would make toColorInt throw then, as an initializer error, not at the line that reads
 * the bad color.
 */
object Tele2FlappyGameColors : FlappyGameColors {
    /**
     * toColorInt fills a missing alpha with FF, so "#0059FF" becomes 0xFF0059FF, which Color(Int)
     * reads as fully opaque ARGB.
     */
    override val pipeColor: Color = Color("#0059FF".toColorInt())
    override val pipeCoverColor: Color = Color("#0E4BBC".toColorInt())
    override val headerColor: Color = Color("#465768".toColorInt())
    override val textColor: Color = Color("#FFFFFF".toColorInt())

    /**
     * textColor, modalBackgroundColor and dotsEnabledColor repeat the same literal as separate
     * properties, so editing one leaves the others as they were.
     */
    override val modalBackgroundColor: Color = Color("#FFFFFF".toColorInt())
    override val dotsEnabledColor: Color = Color("#FFFFFF".toColorInt())
    override val dotsDisabledColor: Color = Color("#B6C1CC".toColorInt())

    override val firstPlaceColor: Color = Color("#FF7500".toColorInt())
    override val firstPlaceBorderColor: Color = Color("#C35C05".toColorInt())
    override val highlightColor: Color = Color("#2EB6FF".toColorInt())

    override val buttonPrimaryPressedColor: Color = Color("#0D589F".toColorInt())
    override val gameOverMarkerColor: Color = Color("#FE5801".toColorInt())

    // ---------- Default ----------
    override val defaultPrimaryColor: Color = Color("#1073D0".toColorInt())
    override val defaultDividerColor: Color = Color("#6FA6DA".toColorInt())
    /**
     * defaultShadowColor and defaultErrorIconColor share one literal, while the divider differs.
     */
    override val defaultShadowColor: Color = Color("#96CCFF".toColorInt())
    override val defaultBackgroundColor: Color = Color("#9CDBFF".toColorInt())
    override val defaultErrorIconColor: Color = Color("#96CCFF".toColorInt())

    // ---------- Winter ----------
    override val winterPrimaryColor: Color = Color("#3A7DC5".toColorInt())
    /**
     * The seasonal groups each declare a button-pressed color, which the default group does not.
     */
    override val winterButtonPressedColor: Color = Color("#2B6AAC".toColorInt())
    override val winterDividerColor: Color = Color("#8BB7E5".toColorInt())
    /**
     * In each seasonal group the divider and shadow share one literal, and the error icon repeats
     * the background literal.
     */
    override val winterShadowColor: Color = Color("#8BB7E5".toColorInt())
    override val winterBackgroundColor: Color = Color("#B7D2FE".toColorInt())
    override val winterErrorIconColor: Color = Color("#B7D2FE".toColorInt())

    // ---------- Spring ----------
    override val springPrimaryColor: Color = Color("#2A82E5".toColorInt())
    override val springButtonPressedColor: Color = Color("#226CBF".toColorInt())
    override val springDividerColor: Color = Color("#7FB7F7".toColorInt())
    override val springShadowColor: Color = Color("#7FB7F7".toColorInt())
    override val springBackgroundColor: Color = Color("#8BD0FD".toColorInt())
    override val springErrorIconColor: Color = Color("#8BD0FD".toColorInt())

    // ---------- Лоадинг ----------
    override val loadingTextColor: Color = Color("#476E98".toColorInt())

    // ---------- Autumn ----------
    override val autumnPrimaryColor: Color = Color("#2A82E5".toColorInt())
    /**
     * Autumn repeats spring's primary, pressed, divider and shadow literals, and only the
     * background and error icon differ; they are separate literals, so a change to spring does not
     * carry over.
     */
    override val autumnButtonPressedColor: Color = Color("#226CBF".toColorInt())
    override val autumnDividerColor: Color = Color("#7FB7F7".toColorInt())
    override val autumnShadowColor: Color = Color("#7FB7F7".toColorInt())
    override val autumnBackgroundColor: Color = Color("#8AD4FF".toColorInt())
    override val autumnErrorIconColor: Color = Color("#8AD4FF".toColorInt())

    // ---------- Иконки и фоны экранов ----------
    // Default
    override val defaultQuitImageRes: Int = Tele2R.drawable.ic_quit_default_tele2
    /**
     * Ids come from the module's R class imported under an alias, so renaming or removing a
     * drawable breaks compilation instead of failing at runtime.
     */
    override val defaultBackImageRes: Int = Tele2R.drawable.ic_back_default_tele2
    override val defaultPlayerRes: Int = Tele2R.drawable.img_asyq_default_tele2
    override val defaultBackgroundRes: Int = Tele2R.drawable.img_full_backstage_default_tele2
    override val defaultRatingBackstageRes: Int = Tele2R.drawable.img_rating_backstage_default_tele2
    /**
     * Only the default group declares onboarding and lock images, and the seasonal groups have no
     * counterparts here.
     */
    override val defaultOnboardingImageRes: Int = Tele2R.drawable.img_onboarding_default_tele2
    override val defaultSubscriptionImageRes: Int = Tele2R.drawable.ic_subsription_default_tele2
    override val defaultLockRes: Int = Tele2R.drawable.ic_lock_default_tele2

    // Winter
    override val winterQuitImageRes: Int = Tele2R.drawable.ic_quit_winter_tele2
    override val winterBackImageRes: Int = Tele2R.drawable.ic_back_winter_tele2
    override val winterPlayerRes: Int = Tele2R.drawable.img_asyq_winter_tele2
    override val winterBackgroundRes: Int = Tele2R.drawable.img_full_backstage_winter_tele2
    override val winterRatingBackstageRes: Int = Tele2R.drawable.img_rating_backstage_winter_tele2
    override val winterSubscriptionImageRes: Int = Tele2R.drawable.ic_subsription_winter_tele2
    /**
     * The snow image is declared only for winter.
     */
    override val winterSnowImageRes: Int = Tele2R.drawable.img_snow_winter_tele2

    // Spring
    override val springQuitImageRes: Int = Tele2R.drawable.ic_quit_spring_tele2
    override val springBackImageRes: Int = Tele2R.drawable.ic_back_spring_tele2
    override val springPlayerRes: Int = Tele2R.drawable.img_asyq_spring_tele2
    override val springBackgroundRes: Int = Tele2R.drawable.img_full_backstage_spring_tele2
    override val springRatingBackstageRes: Int = Tele2R.drawable.img_rating_backstage_spring_tele2
    override val springSubscriptionImageRes: Int = Tele2R.drawable.ic_subsription_spring_tele2

    // Autumn
    override val autumnQuitImageRes: Int = Tele2R.drawable.ic_quit_autumn_tele2
    /**
     * Autumn, like spring, declares no snow, onboarding or lock image.
     */
    override val autumnBackImageRes: Int = Tele2R.drawable.ic_back_autumn_tele2
    override val autumnPlayerRes: Int = Tele2R.drawable.img_asyq_autumn_tele2
    override val autumnBackgroundRes: Int = Tele2R.drawable.img_full_backstage_autumn_tele2
    override val autumnRatingBackstageRes: Int = Tele2R.drawable.img_rating_backstage_autumn_tele2
    override val autumnSubscriptionImageRes: Int = Tele2R.drawable.ic_subsription_autumn_tele2
}
