/*
 * Maps four seasonal looks for the asyq scene to palette colors and Int image resources, with
 * every entry stored as a @Composable lambda that reads LocalAppThemeV3.flappyGameColors. Because
 * a lambda runs only when a caller invokes it, each value is looked up at that moment rather than
 * fixed when the enum constants are created. Callers pick a constant and invoke the lambdas they
 * need from composable code. The enum holds no mutable state. Only WINTER supplies snowImageRes,
 * so callers must null-check that entry before invoking it.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors

enum class AsyqTheme(
    val primaryColor: @Composable () -> Color,
    val pressedColor: @Composable () -> Color,
    val dividerColor: @Composable () -> Color,
    val shadowColor: @Composable () -> Color,
    val backgroundColor: @Composable () -> Color,
    val errorIconColor: @Composable () -> Color,
    val quitImageRes: @Composable () -> Int,
    val backImageRes: @Composable () -> Int,
    val subscriptionImageRes: @Composable () -> Int,
    val lockRes: @Composable () -> Int,
    val playerRes: @Composable () -> Int,
    val backgroundRes: @Composable () -> Int,
    val ratingBackstageRes: @Composable () -> Int,
    val loadingTextColor: @Composable () -> Color,
    val snowImageRes: (@Composable () -> Int)? = null
) {
    /**
     * WINTER is the only constant that passes snowImageRes; its other entries read winter-prefixed
     * palette values, except lockRes and loadingTextColor. Those two come from the shared
     * defaultLockRes and loadingTextColor, as in all four constants, so changing either palette
     * value changes every season at once.
     */
    WINTER(
        primaryColor = {
            LocalAppThemeV3.flappyGameColors.winterPrimaryColor
        },
        pressedColor = {
            LocalAppThemeV3.flappyGameColors.winterButtonPressedColor
        },
        dividerColor = {
            LocalAppThemeV3.flappyGameColors.winterDividerColor
        },
        shadowColor = {
            LocalAppThemeV3.flappyGameColors.winterShadowColor
        },
        backgroundColor = {
            LocalAppThemeV3.flappyGameColors.winterBackgroundColor
        },
        errorIconColor = {
            LocalAppThemeV3.flappyGameColors.winterErrorIconColor
        },
        quitImageRes = {
            LocalAppThemeV3.flappyGameColors.winterQuitImageRes
        },
        backImageRes = {
            LocalAppThemeV3.flappyGameColors.winterBackImageRes
        },
        subscriptionImageRes = {
            LocalAppThemeV3.flappyGameColors.winterSubscriptionImageRes
        },
        lockRes = {
            LocalAppThemeV3.flappyGameColors.defaultLockRes
        },
        playerRes = {
            LocalAppThemeV3.flappyGameColors.winterPlayerRes
        },
        backgroundRes = {
            LocalAppThemeV3.flappyGameColors.winterBackgroundRes
        },
        ratingBackstageRes = {
            LocalAppThemeV3.flappyGameColors.winterRatingBackstageRes
        },
        loadingTextColor = {
            LocalAppThemeV3.flappyGameColors.loadingTextColor
        },
        snowImageRes = {
            LocalAppThemeV3.flappyGameColors.winterSnowImageRes
        }
    ),
    /**
     * SUMMER has no summer-prefixed entries. It reads the default-prefixed palette values, takes
     * its pressed color from buttonPrimaryPressedColor rather than a default-prefixed name, and
     * leaves snowImageRes at its null default, so it yields no snow image.
     */
    SUMMER(
        primaryColor = {
            LocalAppThemeV3.flappyGameColors.defaultPrimaryColor
        },
        pressedColor = {
            LocalAppThemeV3.flappyGameColors.buttonPrimaryPressedColor
        },
        dividerColor = {
            LocalAppThemeV3.flappyGameColors.defaultDividerColor
        },
        shadowColor = {
            LocalAppThemeV3.flappyGameColors.defaultShadowColor
        },
        backgroundColor = {
            LocalAppThemeV3.flappyGameColors.defaultBackgroundColor
        },
        errorIconColor = {
            LocalAppThemeV3.flappyGameColors.defaultErrorIconColor
        },
        quitImageRes = {
            LocalAppThemeV3.flappyGameColors.defaultQuitImageRes
        },
        backImageRes = {
            LocalAppThemeV3.flappyGameColors.defaultBackImageRes
        },
        subscriptionImageRes = {
            LocalAppThemeV3.flappyGameColors.defaultSubscriptionImageRes
        },
        lockRes = {
            LocalAppThemeV3.flappyGameColors.defaultLockRes
        },
        playerRes = {
            LocalAppThemeV3.flappyGameColors.defaultPlayerRes
        },
        backgroundRes = {
            LocalAppThemeV3.flappyGameColors.defaultBackgroundRes
        },
        ratingBackstageRes = {
            LocalAppThemeV3.flappyGameColors.defaultRatingBackstageRes
        },
        loadingTextColor = {
            LocalAppThemeV3.flappyGameColors.loadingTextColor
        }
    ),
    /**
     * SPRING reads spring-prefixed palette values for twelve of its fourteen entries; lockRes and
     * loadingTextColor are the shared ones, and snowImageRes stays null.
     */
    SPRING(
        primaryColor = {
            LocalAppThemeV3.flappyGameColors.springPrimaryColor
        },
        pressedColor = {
            LocalAppThemeV3.flappyGameColors.springButtonPressedColor
        },
        dividerColor = {
            LocalAppThemeV3.flappyGameColors.springDividerColor
        },
        shadowColor = {
            LocalAppThemeV3.flappyGameColors.springShadowColor
        },
        backgroundColor = {
            LocalAppThemeV3.flappyGameColors.springBackgroundColor
        },
        errorIconColor = {
            LocalAppThemeV3.flappyGameColors.springErrorIconColor
        },
        quitImageRes = {
            LocalAppThemeV3.flappyGameColors.springQuitImageRes
        },
        backImageRes = {
            LocalAppThemeV3.flappyGameColors.springBackImageRes
        },
        subscriptionImageRes = {
            LocalAppThemeV3.flappyGameColors.springSubscriptionImageRes
        },
        lockRes = {
            LocalAppThemeV3.flappyGameColors.defaultLockRes
        },
        playerRes = {
            LocalAppThemeV3.flappyGameColors.springPlayerRes
        },
        backgroundRes = {
            LocalAppThemeV3.flappyGameColors.springBackgroundRes
        },
        ratingBackstageRes = {
            LocalAppThemeV3.flappyGameColors.springRatingBackstageRes
        },
        loadingTextColor = {
            LocalAppThemeV3.flappyGameColors.loadingTextColor
        }
    ),
    /**
     * AUTUMN follows the same layout as SPRING with autumn-prefixed entries and no snow image.
     * Constants are declared as WINTER, SUMMER, SPRING, AUTUMN, which fixes their ordinal values
     * (0 to 3) and the order of entries and values(). Reordering or inserting a constant therefore
     * changes those results for any code that stores or compares ordinals.
     */
    AUTUMN(
        primaryColor = {
            LocalAppThemeV3.flappyGameColors.autumnPrimaryColor
        },
        pressedColor = {
            LocalAppThemeV3.flappyGameColors.autumnButtonPressedColor
        },
        dividerColor = {
            LocalAppThemeV3.flappyGameColors.autumnDividerColor
        },
        shadowColor = {
            LocalAppThemeV3.flappyGameColors.autumnShadowColor
        },
        backgroundColor = {
            LocalAppThemeV3.flappyGameColors.autumnBackgroundColor
        },
        errorIconColor = {
            LocalAppThemeV3.flappyGameColors.autumnErrorIconColor
        },
        quitImageRes = {
            LocalAppThemeV3.flappyGameColors.autumnQuitImageRes
        },
        backImageRes = {
            LocalAppThemeV3.flappyGameColors.autumnBackImageRes
        },
        subscriptionImageRes = {
            LocalAppThemeV3.flappyGameColors.autumnSubscriptionImageRes
        },
        lockRes = {
            LocalAppThemeV3.flappyGameColors.defaultLockRes
        },
        playerRes = {
            LocalAppThemeV3.flappyGameColors.autumnPlayerRes
        },
        backgroundRes = {
            LocalAppThemeV3.flappyGameColors.autumnBackgroundRes
        },
        ratingBackstageRes = {
            LocalAppThemeV3.flappyGameColors.autumnRatingBackstageRes
        },
        loadingTextColor = {
            LocalAppThemeV3.flappyGameColors.loadingTextColor
        }
    );
}
