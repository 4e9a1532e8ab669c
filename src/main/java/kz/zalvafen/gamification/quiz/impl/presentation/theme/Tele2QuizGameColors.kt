/*
 * Supplies one fixed color scheme for the quiz game screens through the QuizGameColors contract.
 * Most entries are getters that return a fresh @Composable lambda. The caller must invoke that
 * lambda inside composition, because several of them read LocalAppThemeV3 and so follow the active
 * app theme. The others return hard-coded colors.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.theme

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

object Tele2QuizGameColors : QuizGameColors {
    /**
     * Built once when the object initializes and not composable, so it ignores theme changes,
     * unlike the lambda entries.
     */
    override val background: Brush = Brush.linearGradient(listOf(Color(0xFF0352AE), Color(0xFF0352AD)))

    /**
     * The rating, reward and progress backgrounds repeat the same literal separately, so changing
     * one leaves the others as they are.
     */
    override val ratingBackground: @Composable () -> Color
        get() = { Color(0xFF014797) }

    override val rewardBackground: @Composable () -> Color
        get() = { Color(0xFF014797) }

    override val progressBackground: @Composable () -> Color
        get() = { Color(0xFF014797) }

    override val progress: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorBlue6 }

    override val progressEnd: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorRed8 }

    override val answerBackgroundSelected: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorBlue7 }

    /**
     * This matches the ratingTabDisabled literal.
     */
    override val answerBackgroundDefault: @Composable () -> Color
        get() = { Color(0xFF023A7A) }

    override val alertDialogBorder: @Composable () -> Color
        get() = { LocalAppThemeV3.color.borderInformativeDefault }

    override val ratingTabDisabled: @Composable () -> Color
        get() = { Color(0xFF023A7A) }

    /**
     * This reuses the first stop of the background gradient.
     */
    override val textRatingLeaderboard: @Composable () -> Color
        get() = { Color(0xFF0352AE) }

    override val leaderboardFirstBg: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorCyan2 }

    override val leaderboardSecondBg: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorCyan4 }

    override val leaderboardThirdBg: @Composable () -> Color
        get() = { LocalAppThemeV3.color.coreTeleportColorCyan6 }

    /**
     * RadioButtonDefaults.colors is composable, so a new RadioButtonColors is built on each
     * invocation.
     */
    override val radioButtonColors: @Composable () -> RadioButtonColors
        get() = {
            RadioButtonDefaults.colors(
                selectedColor = LocalAppThemeV3.color.radioSelected,
                unselectedColor = LocalAppThemeV3.color.radioUnselected,
                disabledColor = LocalAppThemeV3.color.radioDisabled,
            )
        }
}
