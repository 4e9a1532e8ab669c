/*
 * Supplies the quiz game's colour set as a singleton implementing QuizGameColors. The background
 * gradient is built once from two fixed colours. Every other entry is a composable lambda that
 * reads LocalAppThemeV3 only when invoked inside a composition, so those colours follow the active
 * theme.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.theme

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

object TalreviaQuizGameColors : QuizGameColors {

    /**
     * Built once at object initialisation, so it ignores the app theme. With no offsets given,
     * linearGradient runs from the top-left to the bottom-right of the drawn area.
     */
    override val background: Brush =
        Brush.linearGradient(
            listOf(
                Color(0xFFFF6F61),
                Color(0xFFE73389)
            )
        )

    /**
     * Each getter returns a new lambda, so the theme lookup happens at call time, not here. The
     * rating background, reward background and disabled rating tab all share Magenta7.
     */
    override val ratingBackground: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta7 }

    override val rewardBackground: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta7 }

    override val progressBackground: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta9 }

    override val progress: @Composable () -> Color
        get() = { LocalAppThemeV3.color.backgroundBaseConstant }

    override val progressEnd: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorRed8 }

    override val answerBackgroundSelected: @Composable () -> Color
        get() = { LocalAppThemeV3.color.backgroundAccentDefault }

    override val answerBackgroundDefault: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta8 }

    override val alertDialogBorder: @Composable () -> Color
        get() = { LocalAppThemeV3.color.borderAccentDefault }

    override val ratingTabDisabled: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta7 }

    override val textRatingLeaderboard: @Composable () -> Color
        get() = { LocalAppThemeV3.color.textAccentDefault }

    /**
     * The first, second and third leaderboard backgrounds map to Magenta1, Magenta2 and Magenta3
     * in rank order.
     */
    override val leaderboardFirstBg: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta1 }

    override val leaderboardSecondBg: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta2 }

    override val leaderboardThirdBg: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorMagenta3 }

    /**
     * RadioButtonDefaults.colors is itself composable, so it must be called inside the lambda. The
     * selected colour matches the progress colour.
     */
    override val radioButtonColors: @Composable () -> RadioButtonColors
        get() = {
            RadioButtonDefaults.colors(
                selectedColor = LocalAppThemeV3.color.backgroundBaseConstant,
                unselectedColor = LocalAppThemeV3.color.borderBaseTertiary,
                disabledColor = LocalAppThemeV3.color.radioDisabled
            )
        }

}
